/*
 * Binds the picker's eight views by id and clears them again. The constructor with a source view
 * looks up each view in that view and stores it in the matching activity field. The one-argument
 * constructor uses the window's decor view as the source, so the layout must already be set.
 * unbind drops the activity reference and nulls every field. A second call throws because the
 * reference is already null.
 */
package cn.telveza.recruit.filter.industry;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class FilterIndustryActivity_ViewBinding implements Unbinder {
    private FilterIndustryActivity target;

    @UiThread
    public FilterIndustryActivity_ViewBinding(FilterIndustryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterIndustryActivity_ViewBinding(FilterIndustryActivity target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or mistyped view fails with a message naming
        // the field.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.contentSearchRv = Utils.findRequiredViewAsType(source, R.id.contentSearchRv, "field 'contentSearchRv'", RecyclerView.class);
        target.rcMenuOne = Utils.findRequiredViewAsType(source, R.id.rc_menuOne, "field 'rcMenuOne'", RecyclerView.class);
        target.rcMenuTwo = Utils.findRequiredViewAsType(source, R.id.rc_menu_two, "field 'rcMenuTwo'", RecyclerView.class);
        target.contentListLl = Utils.findRequiredViewAsType(source, R.id.contentListLl, "field 'contentListLl'", LinearLayout.class);
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.bottomSelectionLl = Utils.findRequiredViewAsType(source, R.id.bottomSelectionLl, "field 'bottomSelectionLl'", LinearLayout.class);
        target.selectedItemsLl = Utils.findRequiredViewAsType(source, R.id.selectedItemsLl, "field 'selectedItemsLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterIndustryActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.contentSearchRv = null;
        target.rcMenuOne = null;
        target.rcMenuTwo = null;
        target.contentListLl = null;
        target.noahTitleBarLayout = null;
        target.bottomSelectionLl = null;
        target.selectedItemsLl = null;
    }
}
