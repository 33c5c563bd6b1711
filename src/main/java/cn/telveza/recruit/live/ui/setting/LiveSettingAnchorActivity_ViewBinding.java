/*
 * ButterKnife binding that fills the @BindView fields of LiveSettingAnchorActivity. The
 * constructor looks up each id in the source view, which is the window's decor view unless one is
 * given, and assigns it to its field. findRequiredViewAsType fails when a view is missing or has
 * another type. unbind nulls every field and can run only once.
 */
package cn.telveza.recruit.live.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class LiveSettingAnchorActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private LiveSettingAnchorActivity bindingTarget;

    @UiThread
    public LiveSettingAnchorActivity_ViewBinding(LiveSettingAnchorActivity target) {
        // Uses the whole window as the source, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSettingAnchorActivity_ViewBinding(LiveSettingAnchorActivity target, View source) {
        bindingTarget = target;
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.anchorNameEt = Utils.findRequiredViewAsType(source, R.id.anchorNameEt, "field 'anchorNameEt'", EditText.class);
        target.anchorPositionCountTv = Utils.findRequiredViewAsType(source, R.id.anchorPositionCountTv, "field 'anchorPositionCountTv'", TextView.class);
        target.anchorPositionEt = Utils.findRequiredViewAsType(source, R.id.anchorPositionEt, "field 'anchorPositionEt'", EditText.class);
        target.anchorNameCountTv = Utils.findRequiredViewAsType(source, R.id.anchorNameCountTv, "field 'anchorNameCountTv'", TextView.class);
        target.selectPortraitRl = Utils.findRequiredViewAsType(source, R.id.selectPortraitRl, "field 'selectPortraitRl'", RelativeLayout.class);
        target.portraitIv = Utils.findRequiredViewAsType(source, R.id.portraitIv, "field 'portraitIv'", QMUIRadiusImageView2.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveSettingAnchorActivity target = bindingTarget;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        bindingTarget = null;
        target.noahTitleBarLayout = null;
        target.anchorNameEt = null;
        target.anchorPositionCountTv = null;
        target.anchorPositionEt = null;
        target.anchorNameCountTv = null;
        target.selectPortraitRl = null;
        target.portraitIv = null;
        target.swipe_refresh_layout = null;
    }
}
