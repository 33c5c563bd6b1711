/*
 * Host activity for the job sharing dialog, started for a result with the share content in Intent
 * extras. initUi unpacks the extras into a WxShareEntity and adds a non-cancelable
 * JobDetailSharingDialog whose cancel and share-result listeners call back into this activity.
 * Every share outcome closes the activity, and a completed share whose luckDraw extra is "true"
 * also posts a feedback request; the response to that request only shows short toasts.
 */
package cn.telveza.recruit.wigt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.JobDetailSharingDialog;

import java.util.Map;

public class ShareDialogActivity extends BaseActivity {
    /**
     * The same constant is passed to requestData and matched in both result callbacks, so the
     * switch cases match only when a callback reports this exact string.
     */
    private static final String SHARE_FEEDBACK_URL =
            "https://openapi.recruit.example/RecruitActivity/OpenService/V1/LuckyDraw/ShareFeedBack";

    /**
     * The annotation limits requestCode to 0..32767; luckDraw is later compared with "true", and
     * isTitleAppendText counts as on only when it equals 1.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = 0, to = Short.MAX_VALUE)
                                              int requestCode,
                                      String title, String desc, String url, String imageUrl, String luckDraw,
                                      int isTitleAppendText) {
        Intent intent = new Intent(activity, ShareDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("luckDraw", luckDraw);
        intent.putExtra("isTitleAppendText", isTitleAppendText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        String title = getIntent().getStringExtra("title");
        String desc = getIntent().getStringExtra("desc");
        String url = getIntent().getStringExtra("url");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String luckDraw = getIntent().getStringExtra("luckDraw");
        // A missing flag reads as 0, which means off.
        int isTitleAppendText = getIntent().getIntExtra("isTitleAppendText", 0);
        WxShareEntity wxShareEntity = new WxShareEntity();
        wxShareEntity.setTitle(title);
        wxShareEntity.setDesc(desc);
        wxShareEntity.setUrl(url);
        wxShareEntity.setImgUrl(imageUrl);
        // luckDraw travels on as the result listener's appendText.
        showShareDialog(wxShareEntity, luckDraw, isTitleAppendText == 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_dialog;
    }

    @Override
    protected void onRequestFail(String message, String reqURLSuffix) {
        super.onRequestFail(message, reqURLSuffix);
        // Callbacks that arrive while the activity is finishing are ignored.
        if (isFinishing()) return;
        // reqURLSuffix must be non-null here, since a switch on a null String throws
        // NullPointerException.
        switch (reqURLSuffix) {
            case SHARE_FEEDBACK_URL:
                ToastUtils.showToastShortOnlyDebug(message);
                break;

        }
    }

    @Override
    protected void onRequestSuccess(Object object, String reqURLSuffix) {
        // Same finishing guard as the failure path.
        if (isFinishing()) return;
        switch (reqURLSuffix) {
            case SHARE_FEEDBACK_URL:
                ToastUtils.showToastShortOnlyDebug("share feedback is successful(测试包弹)");
                break;
        }
    }

    private void showShareDialog(WxShareEntity shareEntity, String appendText, boolean isTitleAppendText) {
        JobDetailSharingDialog jobDetailSharingDialog = new JobDetailSharingDialog();
        // This null listener is replaced two lines later by ShareResultListener.
        jobDetailSharingDialog.setShareListener(null);
        jobDetailSharingDialog.setSharingDialogDismissListener(new ShareDismissListener(this));
        jobDetailSharingDialog.setShareListener(new ShareResultListener(this, appendText));
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_mode", 1);
        bundle.putBoolean("isTitleAppendText", isTitleAppendText);
        bundle.putSerializable("share_entity", shareEntity);
        jobDetailSharingDialog.setArguments(bundle);
        // Back press and outside touches can't close the dialog, so its cancel click, sent to
        // ShareDismissListener, is the way out.
        jobDetailSharingDialog.setCancelable(false);
        // Unlike a plain commit, commitAllowingStateLoss doesn't throw after the activity's state
        // has been saved.
        getSupportFragmentManager().beginTransaction().add(jobDetailSharingDialog, "job_detail_sharing_dialog").commitAllowingStateLoss();
    }

    /**
     * ShareResultListener calls this after closeActivity, so any response that arrives after that
     * finish is dropped by the isFinishing checks.
     */
    final void requestShareFeedback() {
        // Remark is the only entry added to the map that singleMap returns.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("Remark", "分享");
        requestData(SHARE_FEEDBACK_URL, map, BaseJsonBean.class, "");
    }

    /**
     * The guard means repeated share callbacks call finish at most once from here.
     */
    final void closeActivity() {
        if (!isFinishing()) {
            finish();
        }
    }
}
