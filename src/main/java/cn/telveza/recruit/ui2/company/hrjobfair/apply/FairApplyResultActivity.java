/*
 * Success screen after a job fair application. It reads the fair id, fair type and detail bean
 * from the launch intent. Each of its two buttons finishes the screen and sends a broadcast naming
 * the choice made; the enter button first opens the hall screen.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.login.HRGetJobFairDetailListBean;
import cn.telveza.recruit.ui2.company.hrjobfair.hall.HallInfoActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 人才招聘会报名成功页面
 *
 */
public class FairApplyResultActivity extends BaseActivity {

    @BindView(R.id.goto2FairTv)
    TextView goto2FairTv;
    @BindView(R.id.back2HallTv)
    TextView back2HallTv;

    private String pkSaid;

    /**
     * Extra key and action of the broadcast sent on leaving; receivers registered for this action
     * learn which button was pressed.
     */
    private static final String KEY_APPLY_SEND = "key_jobFair_bannerApply_send";
    private static final String ACTION_APPLY_SUCCESS = "broadcast_jobFair_applySuccess";

    private HRGetJobFairDetailListBean.DataBean detailBean;
    private int fairType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fair_apply_result;
    }

    @Override
    protected void initUi() {
        super.initUi(false);
        QMUIStatusBarHelper.translucent(this);

        pkSaid = getIntent().getStringExtra("pkSaid");
        // fairType falls back to 2 when the caller supplied none.
        fairType = getIntent().getIntExtra("fairType", 2);
        detailBean = (HRGetJobFairDetailListBean.DataBean) getIntent().getSerializableExtra("detailListBean");

        goto2FairTv.setOnClickListener(this::enterFair);
        back2HallTv.setOnClickListener(this::backToHall);
    }

    private void enterFair(View view) {
        // Request code -1 opens the hall screen without waiting for a result, passing the same
        // fair data on.
        HallInfoActivity.launchActivity(FairApplyResultActivity.this, -1, pkSaid, detailBean, fairType);
        finish();
        sendApplyBroadcast("进入会场");
    }

    private void backToHall(View view) {
        finish();
        sendApplyBroadcast("返回大厅");
    }

    private void sendApplyBroadcast(String msg) {
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLY_SUCCESS);
        intent.putExtra(KEY_APPLY_SEND, msg);
        sendBroadcast(intent);
    }

    /**
     * Extras go under the same keys initUi reads, so both must change together. A request code of
     * -1 makes startActivityForResult act like a plain startActivity.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String pkSaid, HRGetJobFairDetailListBean.DataBean detailBean,
                                      int fairType) {
        Intent intent = new Intent(activity, FairApplyResultActivity.class);
        intent.putExtra("pkSaid", pkSaid);
        intent.putExtra("detailListBean", detailBean);
        intent.putExtra("fairType", fairType);
        activity.startActivityForResult(intent, requestCode);
    }
}
