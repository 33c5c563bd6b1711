/*
 * Binds BrowserModeActivity's five view fields by resource id from a view tree and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set; unbind may run once, and a second call throws IllegalStateException.
 */
package cn.telveza.recruit.ui.comm.browsermode;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class BrowserModeActivity_ViewBinding implements Unbinder {
  private BrowserModeActivity target;

  @UiThread
  public BrowserModeActivity_ViewBinding(BrowserModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserModeActivity_ViewBinding(BrowserModeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the string names the
    // field in that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.searchTv, "field 'searchTv'", TextView.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.backFl, "field 'backFl'", FrameLayout.class);
    // statusBarOffset is taken as a plain View with no class check, because initUi only changes
    // its layout params.
    target.statusBarOffset = Utils.findRequiredView(source, R.id.statusBarOffset, "field 'statusBarOffset'");
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views makes any repeat call fail at the check above.
    this.target = null;

    target.searchEt = null;
    target.searchTv = null;
    target.backFl = null;
    target.statusBarOffset = null;
    target.contentRv = null;
  }
}
