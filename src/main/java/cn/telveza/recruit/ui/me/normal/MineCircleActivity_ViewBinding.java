/*
 * Binds the four rows of the circle menu layout to MineCircleActivity's fields and routes each
 * click to its onViewClicked. The constructor repeats one pattern per row: it finds the required
 * view, casts it to UserItemLayout, stores it on the target and in a private field, then attaches
 * a debouncing listener. unbind reverses this in the same order and may run only once.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.UserItemLayout;

/**
 * Keeps the target and each clicked view so unbind can detach exactly what was attached.
 */
public class MineCircleActivity_ViewBinding implements Unbinder {
  private MineCircleActivity target;

  private View meReleasesView;

  private View meMyFabulousView;

  private View meMycommentsView;

  private View meHistoryView;

  @UiThread
  public MineCircleActivity_ViewBinding(MineCircleActivity target) {
    // The decor view is the lookup root, so binding must happen after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCircleActivity_ViewBinding(final MineCircleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if me_releases is missing from the layout.
    view = Utils.findRequiredView(source, R.id.me_releases, "field 'meReleases' and method 'onViewClicked'");
    target.meReleases = Utils.castView(view, R.id.me_releases, "field 'meReleases'", UserItemLayout.class);
    meReleasesView = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_myFabulous, "field 'meMyFabulous' and method 'onViewClicked'");
    target.meMyFabulous = Utils.castView(view, R.id.me_myFabulous, "field 'meMyFabulous'", UserItemLayout.class);
    meMyFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_mycomments, "field 'meMycomments' and method 'onViewClicked'");
    target.meMycomments = Utils.castView(view, R.id.me_mycomments, "field 'meMycomments'", UserItemLayout.class);
    meMycommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The history row is bound last, and unbind clears it last too.
    view = Utils.findRequiredView(source, R.id.me_history, "field 'meHistory' and method 'onViewClicked'");
    target.meHistory = Utils.castView(view, R.id.me_history, "field 'meHistory'", UserItemLayout.class);
    meHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCircleActivity target = this.target;
    // Guards against double unbind: target is nulled below, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at views from a torn-down layout.
    target.meReleases = null;
    target.meMyFabulous = null;
    target.meMycomments = null;
    target.meHistory = null;

    // Detaching each listener breaks the reference from the view back to the activity through the
    // anonymous class.
    meReleasesView.setOnClickListener(null);
    meReleasesView = null;
    meMyFabulousView.setOnClickListener(null);
    meMyFabulousView = null;
    meMycommentsView.setOnClickListener(null);
    meMycommentsView = null;
    meHistoryView.setOnClickListener(null);
    meHistoryView = null;
  }
}
