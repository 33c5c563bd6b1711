// Stand-in for the CityPicker library's City (not served here): only the members this app calls.
package com.zaaach.citypicker.model;

import java.io.Serializable;

public class City implements Serializable {
    private final String name, pinyin, code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }
}
