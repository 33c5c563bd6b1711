// Stand-in for the CityPicker library's LocatedCity (not served here): the city a location fix gave.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
