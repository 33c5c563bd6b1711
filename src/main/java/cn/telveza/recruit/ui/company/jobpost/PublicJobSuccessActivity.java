/*
 * Shows the screen that follows a published job. It reads the position id from the launching
 * intent, sets up a title bar with a preview action, and on open asks the server for an enterprise
 * reward. If the reply says the reward was received, a ResumePerfectDialog shows the amount and
 * offers a jump through a scheme URI. Each of the two buttons starts another screen and then
 * finishes this one.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.EnterpriseRewardBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.normal.circle.dialog.ResumePerfectDialog;
import cn.telveza.recruit.ui.normal.detail.JobDetailActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;

import java.util.Map;

public class PublicJobSuccessActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.btn_find_person)
    Button btnFindPerson;
    @BindView(R.id.btn_public_next)
    Button btnPublicNext;

    /**
     * Position id taken from the "wpId" extra; it is passed to the preview screen and is null if
     * the extra was never set.
     */
    private String workPositionId;

    /**
     * 获取企业福利数据
     */
    private void requestEnterpriseReward() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("SpaceID", "30001");

        // The result is handled in the callback passed here; onRequestSuccess in this class does
        // nothing.
        requestData("NoahActivity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward", params, EnterpriseRewardBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                EnterpriseRewardBean enterpriseRewardBean = (EnterpriseRewardBean) object;
                // A null bean or null data ends the handler without showing anything.
                if (enterpriseRewardBean != null && enterpriseRewardBean.getData() != null) {
                    // Only a true receive status shows the dialog; false does nothing.
                    if (enterpriseRewardBean.getData().isReceiveStatus()) {
                        //如果领取了
                        ResumePerfectDialog dialog = new ResumePerfectDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("bg_url", "");
                        // The amount is turned into text by string concatenation before it goes
                        // into the bundle.
                        bundle.putString("amount", enterpriseRewardBean.getData().getAmount() + "");
                        dialog.setArguments(bundle);

                        dialog.setCirclePublishListener(new ResumePerfectDialog.CirclePublishListener() {
                            @Override
                            public void share() {
                                // Passes a fixed scheme URI to SchemeFilterActivity with -1 as the
                                // request code.
                                SchemeFilterActivity.launchActivity(PublicJobSuccessActivity.this, -1, Uri.parse("noahhybrid://APPJumpProtocol?data={\"protocolString\":\"noah://wallet?data={}\"}&__callBack__=callbackname"));
                            }

                            @Override
                            public void close() {

                            }
                        });

                        dialog.show(getSupportFragmentManager(), "resume_perfect_dialog");
                    }
                }

            }

            // A failed request is silent: no dialog and no message.
            @Override
            public void onFail(int errorCode, String msg, boolean needHide) {

            }
        });
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return getString(R.string.title_public_job_success);
            }

            @Override
            protected void addOptionMenus(ViewGroup viewGroup) {
                LinearLayout parent = (LinearLayout) viewGroup;
                // Clears the option area before adding the text view, so this preview label is the
                // only option shown.
                parent.removeAllViews();
                TextView textView = new TextView(PublicJobSuccessActivity.this);
                textView.setText("预览");
                textView.setTextColor(getResources().getColor(R.color.main_blue_color));

                textView.setOnClickListener(v -> {
                    // A tap that SystemWrapperUtil.isFastClick reports as fast is ignored, so the
                    // preview screen is not opened again by repeated taps.
                    if (SystemWrapperUtil.isFastClick()) {
                        return;
                    }
                    // Opens the job detail with the id read in initUi; the two false flags are
                    // passed unchanged to JobDetailActivity.
                    JobDetailActivity.launchActivity(PublicJobSuccessActivity.this, -1, workPositionId, false, false);
                });

                parent.addView(textView);
            }
        });
    }

    /**
     * 初始化相关数据
     */
    private void initData() {
        requestEnterpriseReward();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_success;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The key must match the one launchActivity writes.
        workPositionId = getIntent().getStringExtra("wpId");
        setupTitleBar();

        initData();
    }

    @Override
    protected void onRequestSuccess(Object requestResult, String requestCode) {

    }

    /**
     * requestCode runs from -1 to Short.MAX_VALUE and goes straight to startActivityForResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String wpId) {
        Intent intent = new Intent(activity, PublicJobSuccessActivity.class);
        intent.putExtra("wpId", wpId);
        activity.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.btn_find_person, R.id.btn_public_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_find_person:
                // Each button starts its target and then calls finish, so this screen does not
                // stay on the back stack.
                MainIndexCompanyTabActivity.launchActivity(this, -1, false, 0);
                finish();
                break;
            case R.id.btn_public_next:
                // Starts another publish flow with -1 as the request code.
                PublishJobActivity.launchActivity(this, -1, "", false);
                finish();
                break;
        }
    }
}
