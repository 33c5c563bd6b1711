/*
 * Album plugin that keeps the inherited image picker but supplies its own icon and the title "相册".
 * It also puts a PermissionHelper photo-permission request in front of the picker.
 */
package cn.telveza.recruit.im.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;

public class CustomImagePlugin extends ImagePlugin {
    /**
     * Becomes true once PermissionHelper reports a grant, and stays true for the plugin's
     * lifetime.
     */
    private boolean permissionGranted = false;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.rong_pictures_icon, context.getTheme());
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int index) {
        // Until a grant, the first tap asks for photo access along with a purpose text. onGrant
        // sets the flag and reruns onClick, which then reaches super.onClick. A refusal leaves the
        // flag false, so the next tap asks again.
        if(!permissionGranted) {
            PermissionHelper.requestPhoto("为了聊天沟通时能从本地相册发送图片沟通、保存沟通中的图片信息，", fragment.getActivity(), new PermissionAdapter() {
                @Override
                public void onDispose(Disposable d) {

                }

                @Override
                public void onGrant() {
                    permissionGranted = true;
                    CustomImagePlugin.this.onClick(fragment, extension, index);
                }

                @Override
                public void onRejectTotally() {

                }
            });
        }
        if(permissionGranted) {
            super.onClick(fragment, extension, index);
        }
    }
}
