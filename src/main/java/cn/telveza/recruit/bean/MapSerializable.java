/*
 * Serializable wrapper around a string-keyed HashMap.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries a parameter map through an Intent.
 */
public class MapSerializable implements Serializable {
    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    /**
     * Copies the entries, so later changes to the caller's map don't show here; a null argument
     * throws NullPointerException.
     */
    public void setMap(Map<String, Object> value) {
        this.map = new HashMap<>(value);
    }
}
