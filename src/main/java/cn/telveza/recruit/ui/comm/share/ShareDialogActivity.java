/*
 * Hosts a JobDetailSharingDialog for one share and finishes itself once the share ends. The
 * launchActivity overloads write intent extras that initUi reads back. A non-empty text extra
 * selects plain-text mode; otherwise the title, description, URL and image URL are packed into a
 * WxShareEntity. The dialog is not cancelable, so the activity closes only through its cancel
 * button or the share listener callbacks. A completed share with luckDraw equal to "true" also
 * posts a share feedback request, and sendShare separately posts a live-room share when a roomId
 * extra was given.
 */
package cn.telveza.recruit.ui.comm.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.live.ui.room.bean.UserRoomInfoBaen;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.comm.dialog.JobDetailSharingDialog;

import java.util.HashMap;
import java.util.Map;

public class ShareDialogActivity extends BaseActivity {

    /**
     * Overwritten in initUi by the roomId extra, which is null when the launcher did not pass one.
     * sendShare treats null and empty alike.
     */
    private String roomId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_dialog;
    }

    /**
     * Guards finish so that callbacks arriving after the activity is already finishing do not call
     * it again.
     */
    private void finishIfNotFinishing() {
        if (!isFinishing()) {
            finish();
        }
    }

    private void showShareDialog(WxShareEntity wxShareEntity, final String luckDraw, boolean isTitleAppendText, String text) {
        JobDetailSharingDialog sharingDialog = new JobDetailSharingDialog();
        sharingDialog.setShareListener(null);
        sharingDialog.setSharingDialogDismissListener(new JobDetailSharingDialog.SharingDialogDismissListener() {
            @Override
            public void cancelClick() {
                if (!isFinishing()) finish();
            }

            @Override
            public void dismissDialog() {

            }

        });
        sharingDialog.setShareListener(new ShareListenerAdapter() {
            @Override
            public void shareBeforeOpenWxWindow() {
                // The activity finishes before the external share window opens, so later callbacks
                // find it already finishing.
                finishIfNotFinishing();
            }

            @Override
            public void onShareComplete(PlatformType platformType) {
                finishIfNotFinishing();
                // Only the exact string "true" triggers the lucky draw feedback. The text-mode
                // path passes an empty string, so it never reports.
                if (TextUtils.equals(luckDraw, "true")) {
                    reportShareFeedback();
                }
            }

            @Override
            public void onShareError(PlatformType platformType, String errorStr) {
                finishIfNotFinishing();
            }

            @Override
            public void onShareCancel(PlatformType platformType) {
                finishIfNotFinishing();
            }
        });
        // Text mode needs both a null entity and a non-empty text. Every other case uses entity
        // mode, share_mode 1, with the entity and the title flag.
        if (wxShareEntity == null && !TextUtils.isEmpty(text)) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("share_mode", 2);
            arguments.putString("text", text);
            sharingDialog.setArguments(arguments);
            // Not cancelable, so back presses and outside taps do not dismiss it, and the
            // activity's lifetime stays tied to the listener callbacks.
            sharingDialog.setCancelable(false);
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved. The cost is that the added dialog can be lost if the activity is later
            // restored from saved state.
            getSupportFragmentManager().beginTransaction().add(sharingDialog, "job_detail_sharing_dialog").commitAllowingStateLoss();
        } else {
            Bundle arguments = new Bundle();
            arguments.putSerializable("share_mode", 1);
            arguments.putBoolean("isTitleAppendText", isTitleAppendText);
            arguments.putSerializable("share_entity", wxShareEntity);
            sharingDialog.setArguments(arguments);
            sharingDialog.setCancelable(false);
            getSupportFragmentManager().beginTransaction().add(sharingDialog, "job_detail_sharing_dialog").commitAllowingStateLoss();

        }

    }


    private void reportShareFeedback() {

        Map<String, Object> params = RequestMapData.singleMap();
        // The Remark value is sent as the feedback label, and the response is ignored on both
        // success and failure.
        params.put("Remark", "分享");
        requestData("NoahActivity/OpenService/V1/LuckyDraw/ShareFeedBack", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String flag) {

            }

            @Override
            public void onFail(int errorNo, String errorMsg, boolean isNeedUifyHandler) {

            }
        });
    }


    @Override
    protected void initUi() {
        String text = getIntent().getStringExtra("text");
        String title = getIntent().getStringExtra("title");
        String desc = getIntent().getStringExtra("desc");
        String url = getIntent().getStringExtra("url");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String luckDraw = getIntent().getStringExtra("luckDraw");
        roomId = getIntent().getStringExtra("roomId");

        // Defaults to 0; only 1 turns on title text appending, and any other value acts as false.
        int isTitleAppendText = getIntent().getIntExtra("isTitleAppendText", 0);

        if (!TextUtils.isEmpty(text)) {

            showShareDialog(null, "", false, text);
        } else {
            WxShareEntity wxShareEntity = new WxShareEntity();
            wxShareEntity.setTitle(title);
            wxShareEntity.setDesc(desc);
            wxShareEntity.setUrl(url);
            wxShareEntity.setImgUrl(imageUrl);

            showShareDialog(wxShareEntity, luckDraw, isTitleAppendText == 1, null);
        }
    }

    public void sendShare() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // Sends the room id as pkRid. The success handler only logs the result flag, and failures
        // are ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomId);

        requestData("NoahActivity/OpenService/V1/Live/Share", params, UserRoomInfoBaen.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String flag) {
                Log.d("cai", flag);

            }

            @Override
            public void onFail(int errorNo, String errorMsg, boolean isNeedUifyHandler) {

            }
        });
    }

    @Override
    protected void onRequestSuccess(Object data, String resultTag) {

    }

    /**
     * 启动分享window
     *
     * @param context     发起页面
     * @param requestCode 请求码
     * @param title       标题
     * @param desc        描述
     * @param url         连接地址
     * @param imageUrl    主题图片
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode
            , String title, String desc, String url, String imageUrl) {
        // A requestCode of -1 makes startActivityForResult behave like startActivity, so no result
        // is delivered. This overload leaves luckDraw and roomId unset, which disables feedback
        // reporting and sendShare.
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds luckDraw and the title flag, which initUi reads as an int where 1 means true.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode
            , String title, String desc, String url, String imageUrl, String luckDraw, int isTitleAppendText) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("luckDraw", luckDraw);
        intent.putExtra("isTitleAppendText", isTitleAppendText);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Also carries roomId, the only extra that enables sendShare. Note that roomId comes before
     * title in the argument order.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode
            , String roomId, String title, String desc, String url, String imageUrl, String luckDraw, int isTitleAppendText) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("roomId", roomId);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("luckDraw", luckDraw);
        intent.putExtra("isTitleAppendText", isTitleAppendText);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * A non-empty text makes initUi ignore every other extra and open plain-text mode. An empty or
     * null text falls back to entity mode with every entity field null.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String text) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("text", text);
        context.startActivityForResult(intent, requestCode);
    }
}
