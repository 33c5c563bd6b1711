package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links the eight comment, avatar, title-bar and load-more view fields of
 * CircleNormalDetailActivity to views found by id, and unbind sets them back to null.
 */
public class CircleNormalDetailActivity_ViewBinding implements Unbinder {
    private CircleNormalDetailActivity target;

    @UiThread
    public CircleNormalDetailActivity_ViewBinding(CircleNormalDetailActivity target) {
        // Searches the whole window, from the decor view down.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleNormalDetailActivity_ViewBinding(CircleNormalDetailActivity target, View source) {
        this.target = target;

        // The bottom comment bar and its input area are separate RelativeLayouts, each with its
        // own id. Any missing id or wrong type throws during construction.
        target.bottomCommentLayout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_layout, "field 'bottomCommentLayout'", RelativeLayout.class);
        target.bottomCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_input_layout, "field 'bottomCommentInputLayout'", RelativeLayout.class);
        target.submitInputtedTv = Utils.findRequiredViewAsType(source, R.id.submit_inputted_tv, "field 'submitInputtedTv'", TextView.class);
        target.submitInputtedEt = Utils.findRequiredViewAsType(source, R.id.submit_inputted_et, "field 'submitInputtedEt'", EditText.class);
        target.inputCommentTv = Utils.findRequiredViewAsType(source, R.id.input_comment_tv, "field 'inputCommentTv'", TextView.class);
        // The avatar must be a CircleImageView from the hdodenhof library, not a plain ImageView.
        target.circleAvatar = Utils.findRequiredViewAsType(source, R.id.circle_avatar, "field 'circleAvatar'", CircleImageView.class);
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_layout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleNormalDetailActivity target = this.target;
        // After one unbind, target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every bound field so the views no longer hold onto the activity's layout.
        target.bottomCommentLayout = null;
        target.bottomCommentInputLayout = null;
        target.submitInputtedTv = null;
        target.submitInputtedEt = null;
        target.inputCommentTv = null;
        target.circleAvatar = null;
        target.noahTitleBarLayout = null;
        target.autoLoadMoreLayout = null;
    }
}
