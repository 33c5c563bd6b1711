/*
 * Builds InputFilter objects that strip or reject characters as an EditText is edited, and appends
 * filters to those a field already has. The stripping filters return null to accept the incoming
 * text unchanged, or a shorter replacement. The numeric filter returns "" to reject the inserted
 * text. Filters in one array run in order, and each one sees the previous filter's output.
 */
package cn.telveza.recruit.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Input filters for edit texts.
 */
public class InputUtil {

    /**
     * Matches ASCII and full-width Chinese punctuation, but not the space, hyphen or underscore,
     * so those pass through.
     */
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘；：”“’。，、？《》]");

    /**
     * Keeps at most max characters.
     */
    public static InputFilter letterLimitInputFilter(int max) {
        return new InputFilter.LengthFilter(max);
    }

    /**
     * Drops punctuation and symbols.
     */
    public static InputFilter specialLetterInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String kept = SPECIAL.matcher(text).replaceAll("");
            // Returning null keeps the typed text as it is. A shorter string replaces it, so
            // pasting "a,b!" inserts "ab".
            return kept.length() == text.length() ? null : kept;
        };
    }

    public static InputFilter[] letterLimitAndSpecialLetterFilters(int max) {
        return new InputFilter[]{letterLimitInputFilter(max), specialLetterInputFilter()};
    }

    /**
     * Drops emoji and other characters outside the basic plane or in the symbol blocks.
     */
    public static InputFilter noEmojiInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Surrogate halves cover every character beyond the basic plane, which includes
                // most emoji. 0x2600 to 0x27BF are the miscellaneous symbols and dingbats blocks,
                // 0xFE0F is the emoji presentation selector, and 0x200D is the zero-width joiner
                // that links emoji sequences.
                if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                    changed = true;
                } else {
                    kept.append(c);
                }
            }
            // The builder, possibly empty, replaces the inserted range. When nothing was dropped,
            // null leaves the input untouched.
            return changed ? kept : null;
        };
    }

    /**
     * At most max characters, each a Chinese character or a letter.
     */
    public static InputFilter[] countLimitAndChineseOrAlphabet(int max) {
        return new InputFilter[]{new InputFilter.LengthFilter(max), keepOnly("[^a-zA-Z\\u4e00-\\u9fa5]")};
    }

    /**
     * Only digits and capital letters.
     */
    public static InputFilter onlyNumericOrUpperCaseLetter() {
        // Lowercase letters are removed, not converted, so typing "a1B" keeps "1B".
        return keepOnly("[^0-9A-Z]");
    }

    /**
     * Only whole numbers from 1 to max.
     */
    public static InputFilter numberOver0InputFilter(int max) {
        return (source, start, end, dest, dstart, dend) -> {
            // Builds the text the field would hold after the edit, so the whole value is judged
            // instead of only the typed piece.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // An empty result, for example after deleting the last digit, is allowed so that the
            // field can be cleared.
            if (result.isEmpty()) {
                return null;
            }
            try {
                long value = Long.parseLong(result);
                // With max 50, typing "5" then "0" gives 50, which is accepted. Another "0" gives
                // 500, which is rejected. "07" is rejected by the leading-zero check. Input too
                // long for a long throws NumberFormatException and is rejected too.
                return value >= 1 && value <= max && result.charAt(0) != '0' ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        };
    }

    /**
     * Adds the filters after those the edit text already has.
     */
    public static void appendInputFilters(EditText editText, InputFilter[] filters) {
        // Existing filters such as a length limit stay first, and the new filters run after them.
        InputFilter[] old = editText.getFilters();
        // copyOf pads the new array with nulls, which the arraycopy then fills.
        InputFilter[] all = Arrays.copyOf(old, old.length + filters.length);
        System.arraycopy(filters, 0, all, old.length, filters.length);
        editText.setFilters(all);
    }

    /**
     * Shared body for whitelist filters: the pattern names the characters to delete. Null is
     * returned when nothing matched, so untouched input keeps its spans.
     */
    private static InputFilter keepOnly(String removedRegex) {
        Pattern removed = Pattern.compile(removedRegex);
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String kept = removed.matcher(text).replaceAll("");
            return kept.length() == text.length() ? null : kept;
        };
    }
}
