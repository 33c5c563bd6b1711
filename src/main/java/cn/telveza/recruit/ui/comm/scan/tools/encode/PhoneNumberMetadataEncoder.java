/*
 * Formats each phone number with PhoneNumberUtils.formatNumber. When the metadata map at the same
 * index has non-empty value sets, their values are put in front of the number, followed by one
 * space. Keys are dropped and values within a set are comma-joined. Sets from different keys are
 * written back to back with no separator between them. A null list, an out-of-range index or an
 * empty map gives the formatted number alone.
 */
package cn.telveza.recruit.ui.comm.scan.tools.encode;

import android.telephony.PhoneNumberUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * formats phone number through PhoneNumberUtils.formatNumber
 */
final class PhoneNumberMetadataEncoder implements Encoder {
    private final List<Map<String, Set<String>>> metadataList;

    PhoneNumberMetadataEncoder() {
        this(null);
    }

    PhoneNumberMetadataEncoder(List<Map<String, Set<String>>> metadataList) {
        this.metadataList = metadataList;
    }

    @Override
    public CharSequence encode(CharSequence in, int index) {
        CharSequence out =  PhoneNumberUtils.formatNumber(in.toString());

        Map<String,Set<String>> metadata =
                metadataList == null || metadataList.size() <= index ? null : metadataList.get(index);

        return appendMetadata(out, metadata);
    }

    private static CharSequence appendMetadata(CharSequence out, Map<String,Set<String>> metadata) {
        // An empty map returns early here. A map whose sets are all null or empty still goes
        // through the loop, writes nothing, and so also returns just the number.
        if (metadata == null || metadata.isEmpty()) {
            return out;
        }
        StringBuilder metadataString = new StringBuilder();
        for (Map.Entry<String,Set<String>> entry : metadata.entrySet()) {
            Set<String> values = entry.getValue();
            if (values == null || values.isEmpty()) {
                continue;
            }
            Iterator<String> valueIterator = values.iterator();
            metadataString.append(valueIterator.next());
            while (valueIterator.hasNext()) {
                metadataString.append(',');
                metadataString.append(valueIterator.next());
            }
        }
        // The space is added only when at least one value was written, which keeps a bare number
        // free of a leading space.
        if (metadataString.length() > 0) {
            metadataString.append(' ');
        }
        return metadataString.append(out);
    }

}
