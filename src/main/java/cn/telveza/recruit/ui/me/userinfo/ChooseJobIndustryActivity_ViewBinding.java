/*
 * Finds the industry picker's nine views in a root view and assigns them to the activity's fields;
 * unbind nulls them again. No click listeners are attached here, because the activity sets its own
 * listeners in initUi after binding. Each lookup checks the view's class and throws, naming the
 * field, if the id is missing or the class differs.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.FlowLayout;

public class ChooseJobIndustryActivity_ViewBinding implements Unbinder {
    private ChooseJobIndustryActivity target;

    @UiThread
    public ChooseJobIndustryActivity_ViewBinding(ChooseJobIndustryActivity target) {
        // The decor view is the lookup root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseJobIndustryActivity_ViewBinding(ChooseJobIndustryActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
        target.rcMenuOne = Utils.findRequiredViewAsType(source, R.id.rc_menuOne, "field 'rcMenuOne'", RecyclerView.class);
        target.rcMenuTwo = Utils.findRequiredViewAsType(source, R.id.rc_menu_two, "field 'rcMenuTwo'", RecyclerView.class);
        target.llTwoMenu = Utils.findRequiredViewAsType(source, R.id.ll_twoMenu, "field 'llTwoMenu'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolbar'", Toolbar.class);
        target.selectedItemFl = Utils.findRequiredViewAsType(source, R.id.selected_item_fl, "field 'selectedItemFl'", FlowLayout.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
        target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseJobIndustryActivity target = this.target;
        // Nulling target before the fields are cleared makes a second unbind throw instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.rcSearchContent = null;
        target.rcMenuOne = null;
        target.rcMenuTwo = null;
        target.llTwoMenu = null;
        target.toolbar = null;
        target.selectedItemFl = null;
        target.commitBtn = null;
        target.btnChoose = null;
    }
}
