/*
 * Handles a new city choice by storing its id and name, requesting that city's districts, and
 * resetting the district index and the address text.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.AdapterView;

class CitySelectListener implements AdapterView.OnItemSelectedListener {
    final PublicJobAddressActivity activity;

    CitySelectListener(PublicJobAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Comparing with the stored index keeps a re-report of the current item from reloading
        // districts.
        if (position != activity.cityIndex) {
            activity.cityIndex = position;
            activity.citySpinner.setSelection(activity.cityIndex);
            activity.cityNo = activity.cityList.get(activity.cityIndex).getRegionID();
            activity.cityName = activity.cityList.get(activity.cityIndex).getRegionName();
            activity.requestDistrictList(activity.cityNo);
            // districtIndex is reset before the text is cleared because setText fires
            // AddressTextWatcher, which reads districtList at districtIndex.
            activity.districtIndex = 0;
            activity.edAddressMessage.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
