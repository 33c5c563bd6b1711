/*
 * Binds each view field of LiveSettingVideoActivity to the view with the matching ID and clears
 * them again on unbind. The one-argument constructor looks views up from the activity's window
 * decor view, while the two-argument one takes any root view. Each lookup fails if the ID is
 * absent or the view has a different type, so the layout must contain all fourteen views. unbind
 * may run only once per binding.
 */
package cn.telveza.recruit.live.ui.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public class LiveSettingVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private LiveSettingVideoActivity target;

    @UiThread
    public LiveSettingVideoActivity_ViewBinding(LiveSettingVideoActivity target) {
        // Searches the whole window so views anywhere in the activity layout are found; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSettingVideoActivity_ViewBinding(LiveSettingVideoActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the view is missing or of the
        // wrong type.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.pickVideoLocalFl = Utils.findRequiredViewAsType(source, R.id.pickVideoLocalFl, "field 'pickVideoLocalFl'", FrameLayout.class);
        target.pickVideoProgressFl = Utils.findRequiredViewAsType(source, R.id.pickVideoProgressFl, "field 'pickVideoProgressFl'", FrameLayout.class);
        target.videoShowRl = Utils.findRequiredViewAsType(source, R.id.videoShowRl, "field 'videoShowRl'", RelativeLayout.class);
        target.videoPreviewIv = Utils.findRequiredViewAsType(source, R.id.videoPreviewIv, "field 'videoPreviewIv'", ImageView.class);
        target.videoPreviewTv = Utils.findRequiredViewAsType(source, R.id.videoPreviewTv, "field 'videoPreviewTv'", TextView.class);
        target.reUploadTv = Utils.findRequiredViewAsType(source, R.id.reUploadTv, "field 'reUploadTv'", TextView.class);
        target.clearVideoIv = Utils.findRequiredViewAsType(source, R.id.clearVideoIv, "field 'clearVideoIv'", ImageView.class);
        target.uploadProgressPb = Utils.findRequiredViewAsType(source, R.id.uploadProgressPb, "field 'uploadProgressPb'", ProgressBar.class);
        target.uploadProgressTv = Utils.findRequiredViewAsType(source, R.id.uploadProgressTv, "field 'uploadProgressTv'", TextView.class);
        target.pickVideoStateTv = Utils.findRequiredViewAsType(source, R.id.pickVideoStateTv, "field 'pickVideoStateTv'", TextView.class);
        target.pickVideoLocalTv = Utils.findRequiredViewAsType(source, R.id.pickVideoLocalTv, "field 'pickVideoLocalTv'", TextView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.videoPreviewPlayer = Utils.findRequiredViewAsType(source, R.id.videoPreviewPlayer, "field 'videoPreviewPlayer'", PlayerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveSettingVideoActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no view references after unbind.
        target.noahTitleBarLayout = null;
        target.pickVideoLocalFl = null;
        target.pickVideoProgressFl = null;
        target.videoShowRl = null;
        target.videoPreviewIv = null;
        target.videoPreviewTv = null;
        target.reUploadTv = null;
        target.clearVideoIv = null;
        target.uploadProgressPb = null;
        target.uploadProgressTv = null;
        target.pickVideoStateTv = null;
        target.pickVideoLocalTv = null;
        target.swipe_refresh_layout = null;
        target.videoPreviewPlayer = null;
    }
}
