/*
 * Connects the activity's views and clicks by hand. The constructor finds each required view by
 * id, casts it, and stores it in the target's fields, and both buttons are routed to onViewClicked
 * through a debouncing listener. The button views are also kept here so unbind can detach their
 * listeners. unbind clears the target's fields and these references, and a second call throws. The
 * constructor must run after the activity's content view is set, because the views are looked up
 * in the window's decor view.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineCompanyAccountManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target is how a second unbind is detected.
     */
    private MineCompanyAccountManagerActivity target;

    @UiThread
    public MineCompanyAccountManagerActivity_ViewBinding(MineCompanyAccountManagerActivity target) {
        // Uses the window's decor view as the root that every id is searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCompanyAccountManagerActivity_ViewBinding(final MineCompanyAccountManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the expected
        // type, so a layout change shows up here.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phoneNum, "field 'edPhoneNum'", EditText.class);
        View view;
        // The found button is kept in view so its click listener can be attached, and it is saved
        // in searchClickView so unbind can remove that listener.
        target.btnSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'"), R.id.btn_search, "field 'btnSearch'", Button.class);
        searchClickView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding a click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", RecyclerView.class);
        // The exit button uses the same pattern as search. Both buttons share onViewClicked, which
        // switches on the view id.
        target.btnExitCompany = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_exitCompany, "field 'btnExitCompany' and method 'onViewClicked'"), R.id.btn_exitCompany, "field 'btnExitCompany'", Button.class);
        exitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * These fields have no initializers, so the values assigned in the constructor stay in place.
     */
    private View searchClickView;
    private View exitClickView;

    @Override
    @CallSuper
    public void unbind() {
        MineCompanyAccountManagerActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call fails the null check above.
        this.target = null;

        t.noahTitleBarLayout = null;
        t.edPhoneNum = null;
        t.btnSearch = null;
        t.memberRv = null;
        t.btnExitCompany = null;

        // Removing the listeners breaks the link from the buttons back to the activity before the
        // references are dropped.
        this.searchClickView.setOnClickListener(null);
        this.searchClickView = null;
        this.exitClickView.setOnClickListener(null);
        this.exitClickView = null;
    }
}
