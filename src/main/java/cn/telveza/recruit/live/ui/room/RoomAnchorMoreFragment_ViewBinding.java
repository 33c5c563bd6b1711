/*
 * Wires RoomAnchorMoreFragment's seven TextView fields and its onclick handler to views in the
 * inflated layout. Every clickable view gets a debouncing listener that calls target.onclick with
 * the tapped view, and is kept in a field. unbind can then detach each listener and null the
 * fragment's fields. unbind may run only once.
 */
package cn.telveza.recruit.live.ui.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class RoomAnchorMoreFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used to detect a repeated unbind.
   */
  private RoomAnchorMoreFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners. Each listener captures the
   * fragment, so this breaks the link from view to fragment.
   */
  private View msgView;
  private View shareView;
  private View finishView;
  private View xjView;
  private View settingView;
  private View postView;
  private View closeView;

  /**
   * There is only a constructor that takes a source view; it must be the fragment's inflated root,
   * which holds all eight ids.
   */
  @UiThread
  public RoomAnchorMoreFragment_ViewBinding(final RoomAnchorMoreFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.more_msg_tv, "field 'more_msg_tv' and method 'onclick'");
    target.more_msg_tv = Utils.castView(view, R.id.more_msg_tv, "field 'more_msg_tv'", TextView.class);
    msgView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the next frame, so a
    // double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound as a field only, with no listener and no stored view to clean up.
    target.more_mei_tv = Utils.findRequiredViewAsType(source, R.id.more_mei_tv, "field 'more_mei_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_share_tv, "field 'more_share_tv' and method 'onclick'");
    target.more_share_tv = Utils.castView(view, R.id.more_share_tv, "field 'more_share_tv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_finish_tv, "field 'more_finish_tv' and method 'onclick'");
    target.more_finish_tv = Utils.castView(view, R.id.more_finish_tv, "field 'more_finish_tv'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_xj_tv, "field 'more_xj_tv' and method 'onclick'");
    target.more_xj_tv = Utils.castView(view, R.id.more_xj_tv, "field 'more_xj_tv'", TextView.class);
    xjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_setting_tv, "field 'more_setting_tv' and method 'onclick'");
    target.more_setting_tv = Utils.castView(view, R.id.more_setting_tv, "field 'more_setting_tv'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_post_tv, "field 'more_post_tv' and method 'onclick'");
    target.more_post_tv = Utils.castView(view, R.id.more_post_tv, "field 'more_post_tv'", TextView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // more_close has no fragment field; it is looked up only to attach the listener, and the view
    // is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.more_close, "method 'onclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAnchorMoreFragment target = this.target;
    // Reached on a second unbind, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.more_msg_tv = null;
    target.more_mei_tv = null;
    target.more_share_tv = null;
    target.more_finish_tv = null;
    target.more_xj_tv = null;
    target.more_setting_tv = null;
    target.more_post_tv = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // fragment reachable through the anonymous listener.
    msgView.setOnClickListener(null);
    msgView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    xjView.setOnClickListener(null);
    xjView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    postView.setOnClickListener(null);
    postView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
