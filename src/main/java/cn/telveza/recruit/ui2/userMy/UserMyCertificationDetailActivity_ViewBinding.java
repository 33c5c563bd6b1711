/*
 * Binds the views of the certification detail screen to fields of
 * UserMyCertificationDetailActivity by resource id, and clears those fields again on unbind. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root view it is given. The binding keeps the activity until unbind, which may run
 * only once.
 */
package cn.telveza.recruit.ui2.userMy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class UserMyCertificationDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private UserMyCertificationDetailActivity target;

    @UiThread
    public UserMyCertificationDetailActivity_ViewBinding(UserMyCertificationDetailActivity target) {
        // Uses the window's decor view as the search root. The content view must already be set
        // before this runs, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMyCertificationDetailActivity_ViewBinding(UserMyCertificationDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with the id or the view is not of the given
        // type. The quoted text names the field in that error.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.certificationNameTv = Utils.findRequiredViewAsType(source, R.id.certificationNameTv, "field 'certificationNameTv'", TextView.class);
        target.certificationImageIv = Utils.findRequiredViewAsType(source, R.id.certificationImageIv, "field 'certificationImageIv'", QMUIRadiusImageView2.class);
        target.holderNameTv = Utils.findRequiredViewAsType(source, R.id.holderNameTv, "field 'holderNameTv'", TextView.class);
        target.sendCertificationTv = Utils.findRequiredViewAsType(source, R.id.sendCertificationTv, "field 'sendCertificationTv'", TextView.class);
        target.certificationValidDateTv = Utils.findRequiredViewAsType(source, R.id.certificationValidDateTv, "field 'certificationValidDateTv'", TextView.class);
        target.downloadCertificationTv = Utils.findRequiredViewAsType(source, R.id.downloadCertificationTv, "field 'downloadCertificationTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMyCertificationDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after teardown.
        target.noahTitleBarLayout = null;
        target.certificationNameTv = null;
        target.certificationImageIv = null;
        target.holderNameTv = null;
        target.sendCertificationTv = null;
        target.certificationValidDateTv = null;
        target.downloadCertificationTv = null;
    }
}
