/*
 * Handles a new province choice: records its id and name, requests that province's cities, resets
 * the city index and clears the address text. With the city and district listeners it forms a
 * cascade in which each level reloads the one below.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.AdapterView;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    final PublicJobAddressActivity activity;

    ProvinceSelectListener(PublicJobAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index check keeps a re-report of the current province from reloading cities.
        if (position != activity.provinceIndex) {
            activity.provinceIndex = position;
            activity.provinceSpinner.setSelection(activity.provinceIndex);
            // 获取省份编码进行城市加载
            activity.provinceNo = activity.provinceList.get(activity.provinceIndex).getRegionID();
            activity.provinceName = activity.provinceList.get(activity.provinceIndex).getRegionName();
            activity.requestCityList(activity.provinceNo);
            // cityIndex restarts at 0, so the city spinner reporting its first entry for the new
            // list does not count as a change in CitySelectListener.
            activity.cityIndex = 0;
            activity.edAddressMessage.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
