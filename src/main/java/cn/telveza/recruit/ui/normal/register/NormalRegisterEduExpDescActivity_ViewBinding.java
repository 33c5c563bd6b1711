/*
 * Binds the four views of NormalRegisterEduExpDescActivity to its fields and clears them on
 * unbind(): the title bar, the refresh container, the letter-count label and the description
 * input.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;

public class NormalRegisterEduExpDescActivity_ViewBinding implements Unbinder {
    private NormalRegisterEduExpDescActivity target;

    @UiThread
    public NormalRegisterEduExpDescActivity_ViewBinding(NormalRegisterEduExpDescActivity target) {
        // Uses the decor view as the search root, so ids are resolved across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterEduExpDescActivity_ViewBinding(NormalRegisterEduExpDescActivity target, View source) {
        this.target = target;

        // Any missing id or mismatched view class throws at this point, with the quoted field name
        // in the message.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
        target.input_edu_desc_et = Utils.findRequiredViewAsType(source, R.id.input_edu_desc_et, "field 'input_edu_desc_et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterEduExpDescActivity target = this.target;
        // Clearing target first makes unbind() one-shot; a repeat call throws instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_refresh_layout = null;
        target.noah_title_bar_layout = null;
        target.comm_big_label_layout = null;
        target.input_edu_desc_et = null;
    }
}
