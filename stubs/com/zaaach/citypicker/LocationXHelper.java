// Stand-in for the CityPicker library's LocationXHelper (not served here): the shared state the app fills and the picker reads.
package com.zaaach.citypicker;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;

import java.util.List;

public class LocationXHelper {
    /** Cities the picker lists, in the order given (the app sorts them by pinyin). */
    public static List<City> cityList;
    public static List<City2> cityRegionCodeList;
    /** Shown in the located-city row until a fix arrives. */
    public static String locatedCityName;
    /** The row with this name is marked as the current choice. */
    public static String selectedCityName;
}
