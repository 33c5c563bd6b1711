/*
 * A lazily created singleton that builds a WxShareEntity from share parameters and shows it in a
 * non-cancelable JobDetailSharingDialog. circleContentShare first sends visitors to login and
 * stops there, then trims the title and applies defaults. It also builds the URL from a template
 * returned by ShareUtil. commonWxUrlShare copies its arguments unchanged and does no visitor
 * check.
 */
package cn.telveza.recruit.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.comm.dialog.JobDetailSharingDialog;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;
import cn.telveza.recruit.util.ShareUtil;
import cn.telveza.recruit.util.Utils;

public class ShareFragHelper {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ShareFragHelper instance;

    private ShareFragHelper() {
    }

    //弹出分享
    private void showShareDialog(FragmentActivity activity, WxShareEntity entity, ShareListenerAdapter adapter) {
        // A null entity shows nothing.
        if (entity != null) {
            JobDetailSharingDialog dialog = new JobDetailSharingDialog();
            dialog.setShareListener(adapter);
            Bundle bundle = new Bundle();
            bundle.putSerializable("share_mode", 1);
            bundle.putSerializable("share_entity", entity);
            dialog.setArguments(bundle);
            // Not cancelable, so back presses and outside taps do not dismiss the dialog.
            dialog.setCancelable(false);

            // commitAllowingStateLoss lets the dialog be added even after the activity saved its
            // state, at the cost that the add may be lost if that state is restored.
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "job_detail_sharing_dialog")
                    .commitAllowingStateLoss();
        }
    }

    public static ShareFragHelper getInstance() {
        if (instance == null) {
            synchronized (CircleFragHelper.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (instance == null) {
                    instance = new ShareFragHelper();
                }
            }
        }
        return instance;
    }


    public void circleContentShare(FragmentActivity activity, String indexCode, String title, String shareDesc, String images, ShareListenerAdapter adapter) {
        // Visitors are sent to login and no dialog is shown.
        if (visitorGoLogin(activity)) return;

        WxShareEntity wxShareEntity = new WxShareEntity();
        if (!TextUtils.isEmpty(title)) {
            // Keeps the first 32 characters; a 40-character title becomes 32. A null or empty
            // title gets the fixed placeholder text instead.
            if (title.length() > 32) {
                title = title.substring(0, 32);
            }
            wxShareEntity.setTitle(title);
        } else {
            wxShareEntity.setTitle("暂无内容");
        }
        wxShareEntity.setDesc(TextUtils.isEmpty(shareDesc) ? "哎呦，这个很不错哦" : shareDesc);


        String smallProgramShareUrl = ShareUtil.getInstance().getCircleShareUrl();
        // Keeps everything before the first '{' and appends indexCode; for example
        // "path?id={code}" with indexCode "A1" gives "path?id=A1". With no template or no '{', the
        // URL is left unset.
        if (!TextUtils.isEmpty(smallProgramShareUrl) && smallProgramShareUrl.contains("{")) {
            smallProgramShareUrl = smallProgramShareUrl.substring(0, smallProgramShareUrl.indexOf('{')) + indexCode;
            wxShareEntity.setUrl(smallProgramShareUrl);
        }

        try {
            wxShareEntity.setImgUrl(images);
        } catch (Exception e) {
            e.printStackTrace();
            // If setting the image URL throws, it falls back to an empty string.
            wxShareEntity.setImgUrl("");
        }

        showShareDialog(activity, wxShareEntity, adapter);
    }

    /**
     * Values go into the entity exactly as given, with no visitor check, truncation or defaults.
     */
    public void commonWxUrlShare(FragmentActivity activity,String title,String desc,String wxUrl,String iconUrl, ShareListenerAdapter adapter) {
        WxShareEntity wxShareEntity = new WxShareEntity();
        wxShareEntity.setTitle(title);
        wxShareEntity.setDesc(desc);
        wxShareEntity.setUrl(wxUrl);
        wxShareEntity.setImgUrl(iconUrl);
        showShareDialog(activity, wxShareEntity, adapter);
    }

    /**
     * Returns true and opens login when the saved user is a visitor; callers should stop on true.
     */
    public boolean visitorGoLogin(Context context) {
        if (SaveUserData.getInstance().isVisitor()) {
            Utils.gotoLogin(context);
            return true;
        }

        return false;
    }
}
