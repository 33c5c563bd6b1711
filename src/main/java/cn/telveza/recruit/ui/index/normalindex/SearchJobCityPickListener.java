/*
 * Applies a city picked on the search screen: its code goes through applyCityCode into the
 * RegionID filter, and then the menu's first tab is closed; locate and cancel do nothing.
 */
package cn.telveza.recruit.ui.index.normalindex;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

class SearchJobCityPickListener implements OnPickListener {
    final IndexSearchJobActivity activity;

    SearchJobCityPickListener(IndexSearchJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(int position, City data) {
        activity.applyCityCode(data.getCode());
        activity.selectMenu.closeFirstTab();
    }

    @Override
    public void onLocate() {
        //定位城市
    }

    @Override
    public void onCancel() {
        //取消城市选择
    }
}
