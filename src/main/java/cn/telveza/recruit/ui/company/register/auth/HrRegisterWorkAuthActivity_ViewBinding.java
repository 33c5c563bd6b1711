/*
 * Binds each @BindView field of HrRegisterWorkAuthActivity to its view under a root view and sets
 * the fields back to null on unbind. The constructors must run before the activity touches any
 * bound field, and unbind may run once only. Each lookup through findRequiredViewAsType fails at
 * binding time if the id is absent or the view has another type. Its message names the field, so a
 * layout change shows up at once instead of as a later NullPointerException.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;

/**
 * 工作证明认证
 */

public class HrRegisterWorkAuthActivity_ViewBinding implements Unbinder {
    private HrRegisterWorkAuthActivity target;

    /**
     * With no root given, the window's decor view is used, so every id must be somewhere in the
     * activity's content.
     */
    @UiThread
    public HrRegisterWorkAuthActivity_ViewBinding(HrRegisterWorkAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRegisterWorkAuthActivity_ViewBinding(HrRegisterWorkAuthActivity target, View source) {
        this.target = target;
        // The quoted "field '…'" text is only the description used in the failure message when
        // this view is missing or of the wrong type.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.upload_busi_author_tv = Utils.findRequiredViewAsType(source, R.id.upload_busi_author_tv, "field 'upload_busi_author_tv'", TextView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.show_upload_iv = Utils.findRequiredViewAsType(source, R.id.show_upload_iv, "field 'show_upload_iv'", ImageView.class);
        target.company_name_et = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'company_name_et'", EditText.class);
        target.hr_bottom_layout = Utils.findRequiredViewAsType(source, R.id.hr_bottom_layout, "field 'hr_bottom_layout'", HrRegisterBottomLayout.class);
        target.mid_tip_1_tv = Utils.findRequiredViewAsType(source, R.id.mid_tip_1_tv, "field 'mid_tip_1_tv'", TextView.class);
        target.mid_tip_2_tv = Utils.findRequiredViewAsType(source, R.id.mid_tip_2_tv, "field 'mid_tip_2_tv'", TextView.class);
        target.modify_tv = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modify_tv'", TextView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.mid_tip_3_tv = Utils.findRequiredViewAsType(source, R.id.mid_tip_3_tv, "field 'mid_tip_3_tv'", TextView.class);
        target.download_template_tv = Utils.findRequiredViewAsType(source, R.id.download_template_tv, "field 'download_template_tv'", TextView.class);
    }

    /**
     * A second call throws, because target is cleared on the first. Every bound field is then set
     * to null, so the activity must not use its views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        HrRegisterWorkAuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noah_title_bar_layout = null;
        target.upload_busi_author_tv = null;
        target.swipe_refresh_layout = null;
        target.show_upload_iv = null;
        target.company_name_et = null;
        target.hr_bottom_layout = null;
        target.mid_tip_1_tv = null;
        target.mid_tip_2_tv = null;
        target.modify_tv = null;
        target.submit_tv = null;
        target.mid_tip_3_tv = null;
        target.download_template_tv = null;
    }
}
