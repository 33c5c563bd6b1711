/*
 * Deprecated holder for a connection bean, an audio callback and an image plugin. The plugin
 * differs from the SDK's only in the drawable it returns, and both setters just store the values
 * they are given.
 */
package cn.telveza.recruit.im.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;

import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;

@Deprecated
public class MyExtensionModule {

    private UserGetIMConnectBean.DataBean userConnectBean;
    private OnAudioCallback listener;
    /**
     * Created with the module, so each instance owns its own plugin.
     */
    private final ImagePlugin2 imagePlugin = new ImagePlugin2();

    public void setOnAudioCallback(OnAudioCallback listener) {
        this.listener = listener;
    }

    public void setUserGetIMConnectBean(UserGetIMConnectBean.DataBean userGetIMConnectBean) {
        this.userConnectBean = userGetIMConnectBean;
    }

    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    @Deprecated
    public static class ImagePlugin2 extends ImagePlugin {
        @Override
        public Drawable obtainDrawable(Context context) {
            // Loads R.mipmap.news_picture with the context's theme in place of the parent's
            // drawable.
            return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.news_picture, context.getTheme());
        }

    }


    public interface OnAudioCallback {
        void callback();
    }
}
