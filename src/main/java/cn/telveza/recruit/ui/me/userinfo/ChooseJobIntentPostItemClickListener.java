/*
 * Handles a click on a third-level position item: it records the item on the activity, returns the
 * position id and name as a RESULT_OK intent, and closes the screen. The extra keys match those
 * read by AddJobIntensionInfoActivity.onActivityResult.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;

import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

class ChooseJobIntentPostItemClickListener implements BaseCvRecycleView.OnItemClickListener {
    final ChooseJobIntentPostActivity activity;

    ChooseJobIntentPostItemClickListener(ChooseJobIntentPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object data, int position) {
        // The item is read from thirdLevelView's data by position, not from the data argument.
        activity.selectedJobPosition = activity.thirdLevelView.getDatas().get(position);
        Intent intent = new Intent();
        intent.putExtra("position_id", activity.selectedJobPosition.getPositionID());
        intent.putExtra("position_name", activity.selectedJobPosition.getPositionName());
        // RESULT_OK is required, because the caller ignores every other result code.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
