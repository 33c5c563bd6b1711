/*
 * Joins the text that the caller's Getter takes from each list item, with the separator between
 * items.
 */
package cn.telveza.recruit.util;

import java.util.List;

public class StringBuildUtil {

    public interface Getter<T> {
        String get(T item);
    }

    /**
     * The texts of the items joined by separator; null lists give "".
     */
    public static <T> String joinSeparator(List<T> list, String separator, Getter<T> getter) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (T item : list) {
                // The separator is added only once the builder holds text, so leading items that
                // give empty text add no separator. For example, items "" and "a" joined with ","
                // give "a".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(getter.get(item));
            }
        }
        return sb.toString();
    }
}
