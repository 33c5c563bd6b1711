/*
 * Helpers that make a new HashMap holding the same entries as a given map and compare two maps
 * where either may be null.
 */
package cn.telveza.recruit.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {
    /**
      * Map拷贝
      */
    public static <K, V> HashMap<K, V> mapCopy(Map<K,V> paramsMap) {
        if (paramsMap == null) {
            return null;
        }

        HashMap<K,V> newMap = new HashMap<>();
        // Only the map is new; keys and values are the same object references as in the source.
        for (Map.Entry<K,V> entry:paramsMap.entrySet()) {
            K key = entry.getKey();
            newMap.put(key, paramsMap.get(key));
        }

        return newMap;
    }

    /**
      * 判断两个Map是否相等（已包含对null值判断）
      */
    public static <K, V> boolean mapEqual(Map<K,V> src, Map<K,V> desc) {
        boolean result = false;

        // Two nulls count as equal; a null src with a non-null desc is unequal, and a non-null src
        // against a null desc is unequal because Map.equals returns false for null.
        if (src == null && desc == null) {
            result = true;
        } else if(src != null) {
            result = src.equals(desc);
        } else {
            result= false;
        }

        return result;
    }
}
