/*
 * Forwards a city picked in the picker to IndexActivityJobActivity, which reloads its jobs by that
 * city's code; locate and cancel events are left empty and do nothing.
 */
package cn.telveza.recruit.ui.index.normalindex;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

class IndexActivityCityPickListener implements OnPickListener {
    final IndexActivityJobActivity activity;

    IndexActivityCityPickListener(IndexActivityJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(int position, City data) {
        activity.refreshJobByRegion(data.getCode());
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
