/*
 * Binds four view fields of JobSuggest2FragmentV2 to views found by id under a root view, and
 * clears them again on unbind. The constructor must run before the fields are used. unbind may run
 * only once, because it nulls target and throws when called again.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.ui.wigt.StatusLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class JobSuggest2FragmentV2_ViewBinding implements Unbinder {
  private JobSuggest2FragmentV2 target;

  @UiThread
  public JobSuggest2FragmentV2_ViewBinding(JobSuggest2FragmentV2 target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view found there has another class.
    target.autoLoadMultiLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMultiLayout, "field 'autoLoadMultiLayout'", AutoLoadMoreMultiLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    target.playerFab = Utils.findRequiredViewAsType(source, R.id.playerFab, "field 'playerFab'", FloatingActionButton.class);
    target.scrollToTopIb = Utils.findRequiredViewAsType(source, R.id.scrollToTopIb, "field 'scrollToTopIb'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSuggest2FragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLoadMultiLayout = null;
    target.statusLayout = null;
    target.playerFab = null;
    target.scrollToTopIb = null;
  }
}
