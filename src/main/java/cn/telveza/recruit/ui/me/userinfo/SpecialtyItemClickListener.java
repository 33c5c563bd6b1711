/*
 * Returns the tapped specialty to the caller by putting its id and name in a result intent, then
 * finishing ChooseSpecialtyActivity.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;

import cn.telveza.recruit.bean.job.SpecialtyBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

class SpecialtyItemClickListener implements BaseCvRecycleView.OnItemClickListener {
    final ChooseSpecialtyActivity activity;

    SpecialtyItemClickListener(ChooseSpecialtyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object data, int pos) {
        // Uses pos against the list view's current data and ignores the data argument, so the
        // tapped row must still match the list.
        SpecialtyBean.DataBean bean = activity.specialtyListView.getDatas().get(pos);
        Intent intent = new Intent();
        // The caller reads the selection back under the keys "sp_id" and "sp_name".
        intent.putExtra("sp_id", bean.getSpecialityID());
        intent.putExtra("sp_name", bean.getSpecialityName());
        // The result is set before finish so it is delivered when the activity closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
