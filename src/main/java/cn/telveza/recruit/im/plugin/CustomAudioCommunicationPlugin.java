/*
 * Adds a voice-call entry to the conversation extension panel. It supplies only an icon and the
 * title "语音"; clicking it, activity results and permission results all do nothing.
 */
package cn.telveza.recruit.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;

public class CustomAudioCommunicationPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    @Override
    public Drawable obtainDrawable(Context context) {
        // Resolves the icon against the caller's theme.
        return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.rong_voice_communication_icon, context.getTheme());
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音";
    }

    @Override
    public void onClick(Fragment fragment, final RongExtension extension, int code) {
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        return false;
    }
}
