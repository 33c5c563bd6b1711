/*
 * Copies five views from the school search layout onto ChooseSchoolActivity's fields, and clears
 * them on unbind. Every lookup is required and type-checked, and unbind may run only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {

    private ChooseSchoolActivity target;

    @UiThread
    public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class; the quoted name
        // appears in the error.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.input_letter_count_tv = Utils.findRequiredViewAsType(source, R.id.input_letter_count_tv, "field 'input_letter_count_tv'", TextView.class);
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
        target.noSearchResultLl = Utils.findRequiredViewAsType(source, R.id.no_search_result_ll, "field 'noSearchResultLl'", LinearLayout.class);
        target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any second unbind call throw.
        this.target = null;

        target.noahTitleBarLayout = null;
        target.input_letter_count_tv = null;
        target.inputEt = null;
        target.noSearchResultLl = null;
        target.rcSearchContent = null;
    }
}
