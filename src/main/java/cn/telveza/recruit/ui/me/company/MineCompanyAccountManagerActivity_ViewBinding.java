/*
 * Injects MineCompanyAccountManagerActivity's phone input, search button, member list and exit
 * button. It routes clicks on the two buttons through debounced listeners bound to the activity.
 * The button views are held here so that unbind can remove their listeners; unbind then nulls
 * every injected field and throws if called a second time.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MineCompanyAccountManagerActivity_ViewBinding implements Unbinder {
  private MineCompanyAccountManagerActivity target;

  private View viewBtnSearch;

  private View viewBtnExitCompany;

  @UiThread
  public MineCompanyAccountManagerActivity_ViewBinding(
      MineCompanyAccountManagerActivity target) {
    // Uses the decor view, so setContentView must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyAccountManagerActivity_ViewBinding(
      final MineCompanyAccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phoneNum, "field 'edPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // onViewClicked, the activity's @OnClick handler, tells the search and exit buttons apart by
    // view id.
    view.setOnClickListener(new AccountManagerClickListener(this, target));
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_exitCompany, "field 'btnExitCompany' and method 'onViewClicked'");
    target.btnExitCompany = Utils.castView(view, R.id.btn_exitCompany, "field 'btnExitCompany'", Button.class);
    viewBtnExitCompany = view;
    view.setOnClickListener(new AccountManagerExitCompanyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyAccountManagerActivity target = this.target;
    // target is cleared on the first call, so a repeat call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhoneNum = null;
    target.btnSearch = null;
    target.memberRv = null;
    target.btnExitCompany = null;

    // Detaching the listeners drops the views' references to listener objects that hold the
    // activity.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnExitCompany.setOnClickListener(null);
    viewBtnExitCompany = null;
  }
}
