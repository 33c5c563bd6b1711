// Stand-in for the CityPicker library's City2 (not served here): one entry of the app's assets/cities.json, read with Gson
// (keys id, name, pinyin, code, regionCode).
package com.zaaach.citypicker.model;

import java.io.Serializable;

public class City2 implements Serializable {
    private int id;
    private String name, pinyin, code, regionCode;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
