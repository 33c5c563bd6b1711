/*
 * Serializable record of a display name, a String value and two doubles, Lat and Lng; unlike
 * NameValueBean, its value is a String, and the accessors only read and write the private fields.
 */
package cn.telveza.recruit.filter.filter;

import java.io.Serializable;

public class NameValueBean2 implements Serializable {
    private String Name;
    private String Value;
    private double Lat;
    private double Lng;

    public double getLat() {
        return Lat;
    }

    public double getLng() {
        return Lng;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        Value = value;
    }
}
