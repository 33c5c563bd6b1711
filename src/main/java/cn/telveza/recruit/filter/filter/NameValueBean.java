/*
 * Serializable pair of a display name and an int value, held in private fields behind plain
 * getters and setters.
 */
package cn.telveza.recruit.filter.filter;

import java.io.Serializable;

public class NameValueBean implements Serializable {
    private String Name;
    private int Value;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }
}
