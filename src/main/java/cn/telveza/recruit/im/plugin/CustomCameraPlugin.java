/*
 * Extension-panel plugin that lets the user take a photo or video and sends it into the current
 * conversation. onClick records the conversation, derives a request code, makes sure storage and
 * camera permissions are held and opens the camera screen. Permission is asked first through
 * PermissionHelper, then through the extension's request. onActivityResult sends each image
 * through SendImageManager and each video through SendMediaManager, and sends a typing status in
 * private chats. onActivityResult relies on conversationType and targetId having been set by an
 * earlier onClick.
 */
package cn.telveza.recruit.im.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.PictureSelectorCameraEmptyActivity;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.picture.tools.DoubleUtils;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

public class CustomCameraPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Set by onClick and read in onActivityResult to address outgoing media.
     */
    Conversation.ConversationType conversationType;
    String targetId;
    /**
     * Stays -1 until the first click, and onRequestPermissionResult opens the camera only once it
     * has been set.
     */
    private int requestCode = -1;
    /**
     * Set when PermissionHelper reports a grant, and never reset afterwards.
     */
    private boolean permissionGranted = false;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.rong_camera_icon, context.getTheme());
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Encodes the panel position in the high bits. For example, index 2 gives (3 << 8) + 188 =
        // 768 + 188 = 956.
        requestCode = ((index + 1) << 8) + 188;

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // When all three permissions are already held, the camera opens at once.
        if (PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            openCamera(fragment);
        } else {
            // Until a grant, PermissionHelper asks for camera and photo access. onGrant sets the
            // flag and reruns onClick, which then either opens the camera or falls through to the
            // extension request below.
            if(!permissionGranted) {
                PermissionHelper.requestCameraAndPhoto("", fragment.getActivity(), new PermissionAdapter() {
                    @Override
                    public void onDispose(Disposable d) {

                    }

                    @Override
                    public void onGrant() {
                        permissionGranted = true;
                        CustomCameraPlugin.this.onClick(fragment,extension,index);
                    }

                    @Override
                    public void onRejectTotally() {

                    }
                });
            }
            // If the grant flag is set but permissions are still missing, the extension asks again
            // with code 255 and routes the answer to onRequestPermissionResult.
            if(permissionGranted) {
                extension.requestPermissionForPluginResult(permissions, 255, this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled capture sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            final List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && selected.size() > 0) {
                // The first item's original-size flag is applied to every image sent.
                boolean isOriginal = selected.get(0).isOriginal();
                for (LocalMedia localMedia : selected) {
                    String mimeType = localMedia.getMimeType();
                    // Media is sorted by MIME prefix, and anything neither image nor video is
                    // skipped.
                    if (mimeType.startsWith("image")) {
                        ConversationIdentifier ci = new ConversationIdentifier(conversationType, targetId);
                        SendImageManager.getInstance().sendImage(ci, localMedia, isOriginal);
                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                        }
                    } else if (mimeType.startsWith("video")) {
                        Uri uri = Uri.parse(localMedia.getPath());
                        if (TextUtils.isEmpty(uri.getScheme())) {
                            uri = Uri.parse("file://" + localMedia.getPath());
                        }
                        ConversationIdentifier ci = new ConversationIdentifier(conversationType, targetId);
                        SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), ci, uri, localMedia.getDuration());
                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:SightMsg");
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Opens the camera when the permissions are granted, or shows the failure alert while the
        // fragment is attached. It always returns true.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            if (requestCode != -1) {
                openCamera(fragment);
            }
        } else if (fragment.getActivity() != null) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        return true;
    }

    private void openCamera(Fragment fragment) {
        // Rapid repeat taps are ignored, and nothing opens while the activity is absent or
        // finishing.
        if (!DoubleUtils.isFastDoubleClick()) {
            final Activity activity = fragment.getActivity();
            if ((activity != null) && !activity.isFinishing()) {
                Intent selector = new Intent(activity, PictureSelectorCameraEmptyActivity.class);
                // Started from the fragment with requestCode, so the capture result returns to
                // this plugin's onActivityResult.
                fragment.startActivityForResult(selector, requestCode);
                activity.overridePendingTransition(R.anim.rc_picture_anim_enter, R.anim.rc_picture_anim_fade_in);
            }
        }
    }

}
