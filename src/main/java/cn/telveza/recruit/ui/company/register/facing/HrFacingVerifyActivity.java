/*
 * Collects a real name and an ID number, enables the start button only when the trimmed name is
 * non-empty and the trimmed ID is exactly ID_LENGTH long, and on tap runs the verification as a
 * strict chain of callbacks. Each server request is issued only inside the previous one's
 * onSuccess, so a failure at any step ends the flow there and FacingCallback shows its message.
 * One text watcher shared by both fields keeps the counter and the button in step with every edit.
 * The bottom layout lets the user switch role or quit while still on this step.
 */
package cn.telveza.recruit.ui.company.register.facing;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import facecapture.FaceCapture;

import java.util.HashMap;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.FacingInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterHelper;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

/**
 * @DESC : 人脸识别认证：填写真实姓名和身份证号后进行人脸识别
 * <p>
 * Name and ID go to the server (IdCardVerify), which opens a face order for them (GetAppFaceId); the
 * face-capture device captures the face for that order, the result is synced (SyncAppFaceIdResult) and
 * HrRegisterHelper.facingOkGotoNextByAuthState goes on and returns RESULT_OK.
 */
public class HrFacingVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Exact trimmed length the ID must reach before the button is enabled; it is also the
     * counter's denominator, e.g. 17 typed characters show "17/18".
     */
    private static final int ID_LENGTH = 18;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.true_name_et) EditText true_name_et;//真实姓名
    @BindView(R.id.true_id_et) EditText true_id_et;//身份证号
    @BindView(R.id.true_id_count_tv) TextView true_id_count_tv;
    @BindView(R.id.comm_big_label_layout) CommBigLabelLayout comm_big_label_layout;
    @BindView(R.id.facing_verify_tv) TextView facing_verify_tv;//开始认证
    @BindView(R.id.introduce_tv) TextView introduce_tv;
    @BindView(R.id.noah_title_bar_layout) NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.hr_bottom_layout) HrRegisterBottomLayout hr_bottom_layout;

    /**
     * Starts the screen for a result so the caller's onActivityResult gets the outcome under
     * requestCode; as with Activity.startActivityForResult, a code of -1 delivers no result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent starter = new Intent(activity, HrFacingVerifyActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_facing_verify_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The provider returns null for the title; the heading text is set on the big label just
        // below instead.
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }
        });
        // Pull-to-refresh is switched off, so a swipe on this screen never triggers a reload.
        swipe_refresh_layout.setEnabled(false);
        comm_big_label_layout.setBigLabelText("实名认证");
        comm_big_label_layout.setDescLabelText("请填写您本人的真实姓名和身份证号码");
        introduce_tv.setText("认证时需要进行人脸识别，请确保为本人操作");

        // One watcher serves both fields, so an edit in either recomputes the counter and the
        // button state together.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateInputState();
            }
        };
        true_name_et.addTextChangedListener(watcher);
        true_id_et.addTextChangedListener(watcher);
        // Called once directly because the watcher fires only on edits; for empty fields this
        // shows "0/18" and leaves the button disabled before anything is typed.
        updateInputState();

        facing_verify_tv.setOnClickListener(this);
        hr_bottom_layout.setLayoutListener(new HrRegisterBottomLayout.LayoutAdapter() {
            @Override
            public void bottomOpt1() {
                DialogUtil.changeRoleOrQuit(HrFacingVerifyActivity.this, new DialogUtil.ChangeRoleOrQuitListener() {
                    @Override
                    public void changeRole() {
                        // Switching role is attempted only for an account that is not already a
                        // normal user; otherwise choosing it does nothing.
                        if (!SaveUserData.getInstance().isNormalUser()) {
                            HrRegisterHelper.refreshTokenAndGotoNormal(HrFacingVerifyActivity.this);
                        }
                    }

                    @Override
                    public void quit() {
                        finishAllActivity();
                        SaveUserData.getInstance().logout(HrFacingVerifyActivity.this, true);
                    }
                });
            }
        });
    }

    /**
     * Both fields are read trimmed, so surrounding spaces never count: a name of only spaces keeps
     * the button disabled, and 18 ID characters plus a trailing space still count 18 and enable
     * it. The ID's content is not checked here; that waits for onClick.
     */
    private void updateInputState() {
        int idLength = true_id_et.getText().toString().trim().length();
        true_id_count_tv.setText(idLength + "/" + ID_LENGTH);
        facing_verify_tv.setEnabled(!TextUtils.isEmpty(true_name_et.getText().toString().trim()) && idLength == ID_LENGTH);
    }

    @Override
    public void onClick(View v) {
        // Taps that SystemWrapperUtil.isFastClick(300) reports as too quick are dropped, so one
        // double tap does not start the request chain twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        if (v.getId() == R.id.facing_verify_tv) {
            // Same trimmed-name rule as updateInputState, checked again right before sending.
            if (TextUtils.isEmpty(true_name_et.getText().toString().trim())) {
                ToastUtils.showToastShort("请输入真实姓名");
                return;
            }
            // A non-empty result from the helper is taken as the rejection message; it is toasted
            // and nothing is sent.
            String idResult = StringUtil.checkIdValidWithResult(true_id_et.getText().toString().trim());
            if (!TextUtils.isEmpty(idResult)) {
                ToastUtils.showToastShort(idResult);
                return;
            }
            // Both values are sent trimmed, matching what the length check and the counter
            // measured.
            HashMap<String, Object> map = RequestMapData.singleMap();
            map.put("Name", true_name_et.getText().toString().trim());
            map.put("IdCard", true_id_et.getText().toString().trim());
            requestData(RequestUrl.URL_AccountVerify_IdCardVerify, map, BaseJsonBean.class, new FacingCallback() {
                @Override
                public void onSuccess(Object o, String tag) {
                    // The face order is requested only after the server accepted name and ID, with
                    // a map from singleMap and no fields added here.
                    requestData(RequestUrl.URL_AccountVerify_GetAppFaceId, RequestMapData.singleMap(), FacingInfoBean.class, new FacingCallback() {
                        @Override
                        public void onSuccess(Object o, String tag) {
                            FacingInfoBean.DataBean order = ((FacingInfoBean) o).getData();
                            // An error order ends the flow with a toast and capture never starts;
                            // clearing the ID for ERROR_RE_VERIFY also fires the watcher, which
                            // shows "0/18" and disables the button until a full ID is typed again.
                            if (order.isError()) {
                                // ERROR_RE_VERIFY: the name and ID must be checked again; ERROR_HAS_BOUND: the ID is bound to another account.
                                if (order.getStatusCode() == FacingInfoBean.ERROR_RE_VERIFY) true_id_et.setText("");
                                ToastUtils.showToastShort(order.getErrorMsg());
                                return;
                            }
                            // The order's number, face id, sign, nonce and user id go to
                            // FaceCapture as received; the order number handed back in onCaptured,
                            // not the one sent, is what gets synced.
                            FaceCapture.capture(HrFacingVerifyActivity.this, order.getOrderNo(), order.getFaceId(), order.getSign(), order.getNonce(), order.getUserId(), new FaceCapture.Callback() {
                                @Override
                                public void onCaptured(String orderNo) {
                                    HashMap<String, Object> result = RequestMapData.singleMap();
                                    result.put("OrderNo", orderNo);
                                    requestData(RequestUrl.URL_AccountVerify_SyncAppFaceIdResult, result, BaseJsonBean.class, new FacingCallback() {
                                        @Override
                                        public void onSuccess(Object o, String tag) {
                                            // Reached only once all three requests have succeeded
                                            // in turn.
                                            HrRegisterHelper.facingOkGotoNextByAuthState(HrFacingVerifyActivity.this);
                                        }
                                    });
                                }

                                @Override
                                public void onUnavailable() {
                                    // When the device cannot capture, the user is told and the
                                    // flow stops; name and ID stay filled in for another try.
                                    ToastUtils.showToastShort("当前设备暂不支持人脸识别认证");
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /** The face check's requests show the server's message when they fail. */
    private abstract static class FacingCallback implements RequestApi.HttpCallback {
        /**
         * Only onFail is shared; each use supplies its own onSuccess. When handled is true this
         * callback stays silent.
         */
        @Override
        public void onFail(int code, String msg, boolean handled) {
            if (!handled) ToastUtils.showToastShort(msg);
        }
    }
}
