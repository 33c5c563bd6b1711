/*
 * Copies four views from the specialty search layout onto ChooseSpecialtyActivity's fields, and
 * clears them on unbind. Each lookup is required and type-checked, and a second unbind throws.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ChooseSpecialtyActivity_ViewBinding implements Unbinder {

    private ChooseSpecialtyActivity target;

    @UiThread
    public ChooseSpecialtyActivity_ViewBinding(ChooseSpecialtyActivity target) {
        // The decor view is the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSpecialtyActivity_ViewBinding(ChooseSpecialtyActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view class throws, naming the quoted field.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.input_letter_count_tv = Utils.findRequiredViewAsType(source, R.id.input_letter_count_tv, "field 'input_letter_count_tv'", TextView.class);
        target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
        target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSpecialtyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind hits the check above.
        this.target = null;

        target.noahTitleBarLayout = null;
        target.input_letter_count_tv = null;
        target.input_et = null;
        target.rcSearchContent = null;
    }
}
