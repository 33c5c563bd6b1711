/*
 * Connects SelectJobStatusWindow's three bound fields to views in its layout and clears them
 * again. The constructor runs from ButterKnife.bind in the window's constructor, which needs these
 * fields before it wires the list and the button.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

/**
 * 描述 求职状态弹层
 */
public class SelectJobStatusWindow_ViewBinding implements Unbinder {
  private SelectJobStatusWindow target;

  /**
   * Each lookup throws if the id is missing or its view has another class, so the popup layout
   * must contain all three.
   */
  @UiThread
  public SelectJobStatusWindow_ViewBinding(SelectJobStatusWindow target, View source) {
    this.target = target;

    target.select_item_rv = Utils.findRequiredViewAsType(source, R.id.select_item_rv, "field 'select_item_rv'", RecyclerView.class);
    target.hello_tv = Utils.findRequiredViewAsType(source, R.id.hello_tv, "field 'hello_tv'", AppCompatTextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectJobStatusWindow target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_item_rv = null;
    target.hello_tv = null;
    target.btn_submit = null;
  }
}
