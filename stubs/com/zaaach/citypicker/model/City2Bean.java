// Stand-in for the CityPicker library's City2Bean (not served here): the root of the app's assets/cities.json (key cityData).
package com.zaaach.citypicker.model;

import java.util.List;

public class City2Bean {
    private List<City2> cityData;

    public List<City2> getCityData() {
        return cityData;
    }
}
