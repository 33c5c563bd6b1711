// Stand-in for the CityPicker library's OnPickListener (not served here): only the members this app calls.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The located-city row was tapped while no fix is there: the app should locate again. */
    void onLocate();

    void onCancel();
}
