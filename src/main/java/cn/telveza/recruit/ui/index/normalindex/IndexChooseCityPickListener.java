/*
 * Hands a city picked in the picker straight to IndexChooseCityActivity.onCitySelected; the locate
 * and cancel callbacks are empty, so those events have no effect here.
 */
package cn.telveza.recruit.ui.index.normalindex;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

class IndexChooseCityPickListener implements OnPickListener {
    final IndexChooseCityActivity activity;

    IndexChooseCityPickListener(IndexChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(int position, City data) {
        activity.onCitySelected(data);
    }

    @Override
    public void onLocate() {
    }

    @Override
    public void onCancel() {
    }
}
