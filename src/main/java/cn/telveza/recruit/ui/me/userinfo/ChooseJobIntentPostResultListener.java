/*
 * Ends the job position picker with a search result. The clicked row is read back from
 * searchResultView's data by position. Its job id and name are returned to the caller as
 * position_id and position_name with RESULT_OK, and then the activity finishes.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;

import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

class ChooseJobIntentPostResultListener implements BaseCvRecycleView.OnItemClickListener {
    final ChooseJobIntentPostActivity activity;
    ChooseJobIntentPostResultListener(ChooseJobIntentPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        SearchJobPositionBean searchJobIndustryBean = activity.searchResultView.getDatas().get(position);
        Intent data = new Intent();
        data.putExtra("position_id", searchJobIndustryBean.getJobId());
        data.putExtra("position_name", searchJobIndustryBean.getSearchJobName());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
