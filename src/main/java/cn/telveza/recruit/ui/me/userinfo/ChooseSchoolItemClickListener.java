/*
 * Handles a tap in the school list by returning that school's id and name to the caller under
 * school_id and school_name, then closing the activity. The position is looked up in the list
 * view's current data, so it has to match what the list shows.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;

import cn.telveza.recruit.bean.job.SchoolBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

class ChooseSchoolItemClickListener implements BaseCvRecycleView.OnItemClickListener {

    final ChooseSchoolActivity activity;

    ChooseSchoolItemClickListener(ChooseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        SchoolBean.DataBean sItem = activity.schoolListView.getDatas().get(position);
        Intent intent = new Intent();
        intent.putExtra("school_id", sItem.getSchoolID());
        intent.putExtra("school_name", sItem.getSchoolName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
