/*
 * Shows the audit result of a live-room application, keyed by the "pkRid" intent extra, and lets
 * the user apply again. initUi reads pkRid, wires the bottom layout's first option to a
 * confirmation dialog, and loads the result on open and on pull-to-refresh. loadAuditResult posts
 * to GetAuditResult and fills the state and reason texts. resetRoomApply posts to ResetRoomApply,
 * then may post a ReCreateLiveEvent on EventBus and close the screen.
 */
package cn.telveza.recruit.live.ui.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.GetAuditResultBean;
import cn.telveza.recruit.bean.company.ResetRoomApplyBean;
import cn.telveza.recruit.event.ReCreateLiveEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LiveApplyResultActivity extends BaseActivity {
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.applyStateTv)
    TextView applyStateTv;
    @BindView(R.id.applyReasonTv)
    TextView applyReasonTv;
    @BindView(R.id.applyDescTv)
    TextView applyDescTv;
    @BindView(R.id.applyBottomLayout)
    HrRegisterBottomLayout applyBottomLayout;
    /**
     * Holds the last successful audit response; showAuditResult reads it, so it must be set before
     * that call.
     */
    private GetAuditResultBean auditResult;
    private ResetRoomApplyBean resetResult;
    /**
     * Request key sent by both calls; null if the caller passed no extra.
     */
    private String pkRid;

    /**
     * requestCode is limited by annotation to -1..Short.MAX_VALUE; the result comes back to the
     * calling activity's onActivityResult.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkRid) {
        Intent intent = new Intent(context, LiveApplyResultActivity.class);
        intent.putExtra("pkRid", pkRid);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the activity variant, but the result is delivered to the fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkRid) {
        Intent intent = new Intent(fragment.getActivity(), LiveApplyResultActivity.class);
        intent.putExtra("pkRid", pkRid);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_apply_result;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Must be read before loadAuditResult below, because both requests put it in their maps.
        pkRid = getIntent().getStringExtra("pkRid");
        //标题栏
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }
        });
        // Placeholder state until data arrives; the reason stays hidden until showAuditResult
        // finds non-empty text.
        applyStateTv.setText("");
        applyReasonTv.setVisibility(View.GONE);
        applyBottomLayout.setLayoutListener(new HrRegisterBottomLayout.LayoutListener() {
            @Override
            public void bottomOpt1() {//重新预约
                // Only the first bottom option acts; the dialog's positive button calls
                // resetRoomApply and cancel does nothing.
                DialogUtil.showTwoBtnDialog3(
                        LiveApplyResultActivity.this,
                        "温馨提示",
                        "您是否要重新预约？",
                        "重新预约",
                        "取消",
                        new TwoBtnDialogListener() {
                            @Override
                            public void positive() {
                                resetRoomApply();
                            }

                            @Override
                            public void negative() {
                            }
                        }
                );
            }

            @Override
            public void bottomOpt2() {
            }

            @Override
            public void bottomOpt3() {
            }

            @Override
            public void bottomOpt4() {
            }
        });
        // Pull-to-refresh reruns the same request, and its callbacks turn the spinner off.
        swipe_refresh_layout.setOnRefreshListener(() -> loadAuditResult());//刷新
        loadAuditResult();
    }

    //审核结果
    private void loadAuditResult() {
        HashMap<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("pkRid", pkRid);
        requestData("NoahActivity/OpenService/V1/Live/GetAuditResult", requestMap, GetAuditResultBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isBizError) {
                stopRefreshing();
                // Only non-business failures show the message; a business error gets no toast
                // here.
                if (!isBizError) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o, String tag) {
                stopRefreshing();
                auditResult = (GetAuditResultBean) o;
                // A null response or null data leaves the texts as they were.
                if (auditResult != null && auditResult.getData() != null) {
                    showAuditResult();
                }
            }
        });
    }

    private void showAuditResult() {
        applyStateTv.setText(auditResult.getData().getStatusText());
        applyReasonTv.setText(auditResult.getData().getAuditRecordResult());
        // The reason view is shown only for non-empty text; null or "" hides it.
        applyReasonTv.setVisibility(TextUtils.isEmpty(auditResult.getData().getAuditRecordResult()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 重置直播间申请
     */
    private void resetRoomApply() {
        HashMap<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("pkRid", pkRid);
        requestData("NoahActivity/OpenService/V1/Live/ResetRoomApply", requestMap, ResetRoomApplyBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isBizError) {
                stopRefreshing();
                if (!isBizError) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o, String tag) {
                stopRefreshing();
                resetResult = (ResetRoomApplyBean) o;
                if (resetResult != null && resetResult.getData() != null) {
                    // If the reset is accepted, a TRUE event is posted and the screen closes. If
                    // it is refused, a toast is shown; when the status maps to STATE_APPLIED, a
                    // FALSE event is posted and the screen closes, otherwise it stays open.
                    if (resetResult.getData().isReset()) {
                        EventBus.getDefault().post(new ReCreateLiveEvent(Boolean.TRUE));
                        finish();
                    } else {
                        ToastUtils.showToastShort("抱歉！当前状态不可重新预约");
                        if (AppConstants.LiveStateEnum.get(resetResult.getData().getStatus()) == AppConstants.LiveStateEnum.STATE_APPLIED) {
                            EventBus.getDefault().post(new ReCreateLiveEvent(Boolean.FALSE));
                            finish();
                        }

                    }
                }
            }
        });
    }

    /**
     * All four response callbacks call this, on success or failure, so the spinner is cleared once
     * a request ends.
     */
    private void stopRefreshing() {
        swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * Left empty because each request here gets its result through its own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object o, String tag) {

    }
}
