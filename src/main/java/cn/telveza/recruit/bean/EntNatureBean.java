package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * One enterprise nature option: its name and its filter value.
 */
public class EntNatureBean implements Serializable {
    private String Name;
    private int Value;

    public String getName() {
        return Name;
    }

    public int getValue() {
        return Value;
    }
}
