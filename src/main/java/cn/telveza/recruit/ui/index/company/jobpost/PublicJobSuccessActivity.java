/*
 * Screen shown after a job post is published. It reads the post id from its launch intent and
 * offers three exits: the company main tab, a fresh job post form, and a preview of the job
 * detail. On opening it queries an enterprise reward and shows a reward dialog when the response
 * says the reward can be received. Network results come back through BaseActivity's
 * onRequestSuccess, matched by URL.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.EnterpriseRewardBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.circle.dialog.ResumePerfectDialog;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;

import java.util.Map;

public class PublicJobSuccessActivity extends BaseActivity {


    @BindView(R.id.btn_find_person)
    Button btnFindPerson;
    @BindView(R.id.btn_public_next)
    Button btnPublicNext;
    @BindView(R.id.btn_toolbar_1)
    Button btnToolbar1;
    String workPostId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_success;
    }

    /**
     * Starts the screen for a result with the post id stored under "wpId", which initUi reads back
     * into workPostId; requestCode is annotated to stay within 0 to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String wpId) {
        Intent intent = new Intent(activity, PublicJobSuccessActivity.class);
        intent.putExtra("wpId", wpId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        // Views must be bound before the toolbar button below is touched, or btnToolbar1 would
        // still be null.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_job_success, true);
        btnToolbar1.setVisibility(View.VISIBLE);
        btnToolbar1.setText("预览");
        btnToolbar1.setTextColor(getResources().getColor(R.color.green));
        workPostId = getIntent().getStringExtra("wpId");

        // The reward query runs each time initUi runs.
        loadEnterpriseReward();
    }

    private void loadEnterpriseReward() {
        Map map = RequestMapData.singleMap();
        map.put("SpaceID", "30001");
        // The response is parsed as EnterpriseRewardBean and delivered to onRequestSuccess with
        // this same URL string as its key.
        requestData("https://openapi.recruit.example/HireActivity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward", map, EnterpriseRewardBean.class, "");
    }

    @Override
    protected void onRequestFail(String url, String msg) {
        super.onRequestFail(url, msg);
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {
        // Results that arrive after the screen started closing are dropped, so no dialog is shown
        // on a finishing activity.
        if (isFinishing()) {
            return;
        }
        // Dispatch is by exact URL string, so the case label must match the address used in
        // loadEnterpriseReward.
        switch (url) {
            case "https://openapi.recruit.example/HireActivity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward":
                EnterpriseRewardBean enterpriseRewardBean = (EnterpriseRewardBean) response;
                // The dialog appears only when data is present and its receive status is true; the
                // amount goes in as text built by string concatenation, with an empty background
                // url.
                if (enterpriseRewardBean != null && enterpriseRewardBean.getData() != null && enterpriseRewardBean.getData().isReceiveStatus()) {
                    ResumePerfectDialog resumePerfectDialog = new ResumePerfectDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("bg_url", "");
                    bundle.putString("amount", enterpriseRewardBean.getData().getAmount() + "");
                    resumePerfectDialog.setArguments(bundle);
                    // Both dialog callbacks are empty, so sharing and closing trigger nothing on
                    // this screen.
                    resumePerfectDialog.setCirclePublishListener(new ResumePerfectDialog.CirclePublishListener() {
                        @Override
                        public void share() {
                        }

                        @Override
                        public void close() {
                        }
                    });
                    resumePerfectDialog.show(getSupportFragmentManager(), "resume_perfect_dialog");
                }
                break;
        }
    }

    @OnClick({R.id.btn_find_person, R.id.btn_public_next, R.id.btn_toolbar_1})
    public void onViewClicked(View view) {
        // Both exits that leave the flow finish this screen so back does not return to it; the
        // preview keeps it open beneath the detail screen.
        switch (view.getId()) {
            case R.id.btn_find_person:
                MainIndexCompanyTabActivity.launchActivity(this, 0, false, 0);
                finish();
                break;
            case R.id.btn_public_next:
                // A new job post form is opened with an empty id.
                PublicJobPostInfoActivity.launchActivity((Activity) mContext,0,"");
                finish();
                break;
            case R.id.btn_toolbar_1:
                // The preview shows the job detail for workPostId as read from the launch intent.
                JobDetailActivity.launchActivity(this, 6, workPostId, false);
                break;
        }
    }
}
