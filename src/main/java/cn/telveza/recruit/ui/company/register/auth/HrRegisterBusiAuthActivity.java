/*
 * Lets a user upload a business licence image and submit it for verification, as one screen of the
 * HR registration flow. The caller starts it for a result and passes the company name, which fills
 * the name field. The upload dialog hands back a file path through updateLicenseUrl, which stores
 * it in licenseUrl and enables the submit button. Submitting posts that stored path to the server.
 * On success the screen reports RESULT_OK, closes, and opens the result screen. The bottom bar and
 * the modify link either leave the flow, go back to the info step, or offer switching role or
 * logging out.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.dialog.UploadLicenseFileDialog;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterHelper;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HrRegisterBusiAuthActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.upload_busi_author_tv)
    TextView upload_busi_author_tv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.show_upload_iv)
    ImageView show_upload_iv;
    @BindView(R.id.company_name_et)
    EditText company_name_et;
    @BindView(R.id.hr_bottom_layout)
    HrRegisterBottomLayout hr_bottom_layout;
    @BindView(R.id.mid_tip_1_tv)
    TextView mid_tip_1_tv;
    @BindView(R.id.modify_tv)
    TextView modify_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.mid_tip_3_tv)
    TextView mid_tip_3_tv;
    /**
     * Path from the last finished upload. It is null until updateLicenseUrl runs, and submitting
     * is refused while it is empty.
     */
    private String licenseUrl;

    /**
     * Callback given to UploadLicenseFileDialog. It returns early if the activity is already
     * finishing, so a late upload result does not touch a closing screen. An empty path disables
     * submit again, but the upload button label changes in every case.
     */
    private void updateLicenseUrl(String path) {
        if (isFinishing()) return;
        licenseUrl = path;
        submit_tv.setEnabled(!TextUtils.isEmpty(path));
        upload_busi_author_tv.setText("修改营业执照");
    }

    /**
     * Sends the licence as a one-element list with AttestationType "1". The loading view stays up
     * until either callback runs.
     */
    private void submitLicense(final String url) {
        showLoadingView();
        HashMap<String, Object> map = RequestMapData.singleMap();
        List<String> urls = new ArrayList<>();
        urls.add(url);
        map.put("AttestationContent", urls);
        map.put("AttestationType", "1");
        requestDataPostJson("NoahAccredit/Account/SetHrAttestationContent", GsonUtil.mapToJson(map), SaveEnterpriseAccountBaseAppBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object response, String msg) {
                // finish() comes before launching the next screen, so this activity leaves the
                // back stack and RESULT_OK reaches whoever started it.
                hideLoadingView();
                statusLayoutHidden();
                setResult(RESULT_OK);
                finish();
                HrRegisterAuthResultActivity.launchActivity(HrRegisterBusiAuthActivity.this, RESULT_OK);
            }

            @Override
            public void onFail(int code, String msg, boolean isFilter) {
                hideLoadingView();
                statusLayoutHidden();
                // Failures flagged isFilter get no toast; all others show the server message.
                if (!isFilter) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    private void showUploadDialog() {
        // Passes show_upload_iv so the dialog can show the chosen image, and passes
        // updateLicenseUrl to receive the uploaded path.
        UploadLicenseFileDialog dialog = new UploadLicenseFileDialog(this::updateLicenseUrl, show_upload_iv, 0);
        dialog.show(getSupportFragmentManager(), "UploadLicenseFileDialog");
    }

    /**
     * requestCode is limited to -1..Short.MAX_VALUE. The enterprise name travels as the
     * "enterpriseName" extra and is read back in initUi.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String enterpriseName) {
        Intent intent = new Intent(activity, HrRegisterBusiAuthActivity.class);
        intent.putExtra("enterpriseName", enterpriseName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_register_busi_auth_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        String enterpriseName = getIntent().getStringExtra("enterpriseName");
        company_name_et.setText(enterpriseName);
        // The layout uses SwipeRefreshLayout, but pull-to-refresh is turned off because this
        // screen has nothing to reload.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "营业执照认证";
            }
        });
        hr_bottom_layout.setLayoutListener(new HrRegisterBottomLayout.LayoutListener() {
            @Override
            public void bottomOpt1() {
                finish();
            }

            @Override
            public void bottomOpt2() {
                ToastUtils.showToastShort("暂未开放");
            }

            @Override
            public void bottomOpt3() {
                setResult(RESULT_OK);
                finish();
                HrRegisterInfoActivity.launchActivity(HrRegisterBusiAuthActivity.this, RESULT_OK);
            }

            @Override
            public void bottomOpt4() {
                DialogUtil.changeRoleOrQuit(HrRegisterBusiAuthActivity.this, new DialogUtil.ChangeRoleOrQuitListener() {
                    @Override
                    public void changeRole() {
                        // Switching role only refreshes the token when the saved user is not
                        // already a normal user; otherwise the choice does nothing.
                        if (!SaveUserData.getInstance().isNormalUser()) {
                            HrRegisterHelper.refreshTokenAndGotoNormal(HrRegisterBusiAuthActivity.this);
                        }
                    }

                    @Override
                    public void quit() {
                        if (!isFinishing()) {
                            DialogUtil.showTwoBtnDialog(HrRegisterBusiAuthActivity.this, "确认要退出吗？", "退出", "取消", new TwoBtnDialogListener.Adapter() {
                                @Override
                                public void positive() {
                                    super.positive();
                                    // Every open activity is closed before logout clears the saved
                                    // user.
                                    BaseActivity.finishAllActivity();
                                    SaveUserData.getInstance().logout(HrRegisterBusiAuthActivity.this, true);
                                }
                            });
                        }
                    }
                });
            }
        });

        submit_tv.setOnClickListener(this);
        upload_busi_author_tv.setOnClickListener(this);
        modify_tv.setOnClickListener(this);
        SpannableString spannableString = new SpannableString("1.拍摄与所填公司全称一致的营业执照并上传");
        int blue = Color.parseColor("#1468FF");
        // Colours characters 7 to 12 of the tip (the six characters "公司全称一致") blue. With
        // INCLUSIVE_EXCLUSIVE, text inserted at index 7 would take the colour, but text inserted
        // at 13 would not.
        spannableString.setSpan(new ForegroundColorSpan(blue), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_1_tv.setText(spannableString);

        SpannableString spannableString2 = new SpannableString("3.营业执照信息和公章清晰可辨");
        // Colours from index 11 to the end (length 15), which covers the last four characters
        // "清晰可辨".
        spannableString2.setSpan(new ForegroundColorSpan(blue), 11, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_3_tv.setText(spannableString2);
    }

    @Override
    protected void onRequestSuccess(Object response, String msg) {

    }

    @Override
    public void onClick(View v) {
        // Clicks that SystemWrapperUtil.isFastClick(300) flags are dropped before the switch runs,
        // so one tap cannot trigger a second dialog or request.
        if (SystemWrapperUtil.isFastClick(300)) return;
        switch (v.getId()) {
            case R.id.upload_busi_author_tv:
                showUploadDialog();
                break;
            case R.id.submit_tv:
                // Checked again here, because a tap can arrive when no upload has finished; the
                // user gets a long toast instead of a request.
                if (!TextUtils.isEmpty(licenseUrl)) {
                    submitLicense(licenseUrl);
                } else {
                    ToastUtils.showToastLong("请先上传营业执照");
                }
                break;
            case R.id.modify_tv:
                // Same path as bottomOpt3: report RESULT_OK, close, and reopen the info step,
                // passing RESULT_OK as its second argument.
                setResult(RESULT_OK);
                finish();
                HrRegisterInfoActivity.launchActivity(HrRegisterBusiAuthActivity.this, RESULT_OK);
                break;
        }
    }
}
