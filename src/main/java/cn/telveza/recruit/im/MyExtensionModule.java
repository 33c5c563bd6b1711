/*
 * Supplies the chat input bar's plugin list and defines its custom buttons. getPluginModules
 * starts from the SDK's internal plugins for group, discussion and private chats. It then adds a
 * FilePlugin, plus a DestructPlugin for private chats when the resource flag is set. It then
 * strips every FilePlugin and ImagePlugin and appends ImagePlugin2. The call buttons read the bean
 * passed to setUserGetIMConnectBean, and the voice button forwards to the callback from
 * setOnAudioCallback, so both setters must run before those buttons are tapped.
 */
package cn.telveza.recruit.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.manager.InternalModuleManager;
import io.rong.imkit.plugin.DestructPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    private VoicePlugin voicePlugin=new VoicePlugin();
    private VoicePhonePlugin voicePhonePlugin=new VoicePhonePlugin();
    private VideoPhonePlugin videoPhonePlugin=new VideoPhonePlugin();
    /**
     * Stays null until setUserGetIMConnectBean runs; while it is null the two call buttons do
     * nothing when tapped.
     */
    private UserGetIMConnectBean userGetIMConnectBean ;


    //设置用户数据
    public void setUserGetIMConnectBean(UserGetIMConnectBean userGetIMConnectBean) {
        this.userGetIMConnectBean = userGetIMConnectBean;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType
                                                        conversationType) {

        List<IPluginModule> pluginModules = new ArrayList<>();

        // Other conversation types get no internal plugins, so their list starts with only the
        // FilePlugin added below.
        if (conversationType.equals(Conversation.ConversationType.GROUP) ||
                conversationType.equals(Conversation.ConversationType.DISCUSSION) ||
                conversationType.equals(Conversation.ConversationType.PRIVATE)) {

            pluginModules.addAll(InternalModuleManager.getInstance().getInternalPlugins(conversationType));
        }
        pluginModules.add(new FilePlugin());
        // The constant comes first so equals runs on a non-null receiver; the resource boolean
        // decides whether private chats get the self-destruct plugin.
        if (Conversation.ConversationType.PRIVATE.equals(conversationType) && RongContext.getInstance().getResources().getBoolean(R.bool.rc_open_destruct_plugin)) {
            pluginModules.add(new DestructPlugin());
        }


        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // remove on the list mid-loop would cause.
        Iterator<IPluginModule> it = pluginModules.iterator();
        while (it.hasNext()) {
            IPluginModule module = it.next();
            if (module instanceof FilePlugin) {//过滤掉RongImlib中的 file 选项
                it.remove();
            }
if (module instanceof ImagePlugin){
    it.remove();
}

        }
        // Added after the filter, so this ImagePlugin subclass survives even though it would pass
        // the instanceof ImagePlugin check.
        pluginModules.add(new ImagePlugin2());
        return pluginModules;
    }

    private OnAudioCallback audioCallback;
    public void setOnAudioCallback(OnAudioCallback audioCallback){
        this.audioCallback=audioCallback;
    }

    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }



    /**
     * 语音按钮
     */
    public class VoicePlugin implements IPluginModule {
        @Override
        public Drawable obtainDrawable(Context context) {
            return context.getResources().getDrawable(R.mipmap.news_voice);
        }

        @Override
        public String obtainTitle(Context context) {
            return "语音";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension extension) {
            // Throws NullPointerException if setOnAudioCallback was never called or was given
            // null.
            audioCallback.callback();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    }



    /**
     * 语音通话按钮
     */
    public class VoicePhonePlugin implements IPluginModule {
        @Override
        public Drawable obtainDrawable(Context context) {
            return context.getResources().getDrawable(R.mipmap.news_voicephone);
        }

        @Override
        public String obtainTitle(Context context) {
            return "语音通话";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension extension) {
            // The callee id is the PK_WPID value of the bean's work position; getData and
            // getWorkPosition are dereferenced without checks, so the bean must carry both.
            if (userGetIMConnectBean!=null){
                RongCallKit.startSingleCall(fragment.getContext(), userGetIMConnectBean.getData().getWorkPosition().getPK_WPID(),
                        RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    }

    /**
     * 视频面试按钮
     */

    public class VideoPhonePlugin implements IPluginModule {
        @Override
        public Drawable obtainDrawable(Context context) {
            return context.getResources().getDrawable(R.mipmap.news_video);
        }

        @Override
        public String obtainTitle(Context context) {
            return "视频面试";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension extension) {
            if (userGetIMConnectBean!=null){
                // Same callee as the voice call button, but the media type starts a video call
                // instead of audio.
                RongCallKit.startSingleCall(fragment.getContext(), userGetIMConnectBean.getData().getWorkPosition().getPK_WPID(),
                        RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    }

    public interface OnAudioCallback{
        void callback();
    }



    /**
     * 发送图片
     */
    public static class ImagePlugin2 extends ImagePlugin {

        @Override
        public Drawable obtainDrawable(Context context) {
            return context.getResources().getDrawable(R.mipmap.news_picture);
        }
    }

}
