/*
 * Turns each value of a multi-value field into one escaped segment. Every backslash, comma and
 * semicolon gets a backslash in front of it, and newline characters are deleted. If there is a
 * metadata map at the same index, it is written in front as ;key=value pairs followed by a colon.
 * With metadata {TYPE=[cell]}, input a;b becomes ;TYPE=cell:a\;b.
 */
package cn.telveza.recruit.ui.comm.scan.tools.encode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Escapes ; , and \ characters with a backslash and removes line breaks. Appends metadata, if provided.
 * Metadata is not escaped, and should not contain a colon.
 */
final class EscapingMetadataEncoder implements Encoder {
    private static final Pattern escapePattern = Pattern.compile("([\\\\,;])");
    /**
     * Only \n is removed, so a \r stays in the output.
     */
    private static final Pattern newlinePattern = Pattern.compile("\\n");

    private final List<Map<String,Set<String>>> metadataList;

    EscapingMetadataEncoder() {
        this(null);
    }

    EscapingMetadataEncoder(List<Map<String,Set<String>>> metadataList) {
        this.metadataList = metadataList;
    }

    @Override
    public CharSequence encode(CharSequence in, int index) {
        CharSequence out = escapePattern.matcher(in).replaceAll("\\\\$1");
        out = newlinePattern.matcher(out).replaceAll("");
        // A null list, or an index at or past the list's size, means this value gets no metadata.
        Map<String,Set<String>> metadata =
                metadataList == null || metadataList.size() <= index ? null : metadataList.get(index);

        return appendMetadata(out, metadata);
    }

    private static CharSequence appendMetadata(CharSequence out, Map<String,Set<String>> metadata) {
        StringBuilder metadataString = new StringBuilder();
        if (metadata != null) {
            for (Map.Entry<String,Set<String>> entry : metadata.entrySet()) {
                Set<String> values = entry.getValue();
                if (values == null || values.isEmpty()) {
                    continue;
                }
                metadataString.append(';');
                metadataString.append(entry.getKey());
                metadataString.append('=');
                // Sets with more than one value are comma-joined inside double quotes in iteration
                // order, so {TYPE=[home, work]} gives ;TYPE="home,work".
                if (values.size() > 1) {
                    metadataString.append('"');
                }
                Iterator<String> valueIterator = values.iterator();
                metadataString.append(valueIterator.next());
                while (valueIterator.hasNext()) {
                    metadataString.append(',');
                    metadataString.append(valueIterator.next());
                }
                if (values.size() > 1) {
                    metadataString.append('"');
                }
            }
        }
        // The colon is appended even when no pair was written, so a value without metadata still
        // comes out as :text.
        return metadataString.append(':').append(out);
    }

}
