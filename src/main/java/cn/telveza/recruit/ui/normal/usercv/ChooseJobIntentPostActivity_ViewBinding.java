/*
 * Copies eight views from a layout onto the fields of ChooseJobIntentPostActivity, and clears them
 * again on unbind. Each view is looked up by id under a root view and must exist with the stated
 * type, or the lookup throws. unbind can run only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ChooseJobIntentPostActivity_ViewBinding implements Unbinder {

    private ChooseJobIntentPostActivity target;

    @UiThread
    public ChooseJobIntentPostActivity_ViewBinding(ChooseJobIntentPostActivity target) {
        // With no root view given, the activity window's decor view is used, so its content view
        // must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseJobIntentPostActivity_ViewBinding(ChooseJobIntentPostActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name is used in that error message.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
        target.rcMenuOne = Utils.findRequiredViewAsType(source, R.id.rc_menuOne, "field 'rcMenuOne'", RecyclerView.class);
        target.rcMenuTwo = Utils.findRequiredViewAsType(source, R.id.rc_menu_two, "field 'rcMenuTwo'", RecyclerView.class);
        target.rcMenuThree = Utils.findRequiredViewAsType(source, R.id.rc_menu_three, "field 'rcMenuThree'", RecyclerView.class);
        target.llTwoMenu = Utils.findRequiredViewAsType(source, R.id.ll_twoMenu, "field 'llTwoMenu'", LinearLayout.class);
        target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
        target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseJobIntentPostActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.rcSearchContent = null;
        target.rcMenuOne = null;
        target.rcMenuTwo = null;
        target.rcMenuThree = null;
        target.llTwoMenu = null;
        target.flMenu = null;
        target.btnChoose = null;
    }
}
