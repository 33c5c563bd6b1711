/*
 * Connects CircleNormalFragment's view fields to views found in an inflated layout and routes taps
 * on the search box and message icon to its onViewClicked. The constructor fills every field from
 * the source view and installs click listeners. unbind reverses this by nulling the fields and
 * removing both listeners, and it may be called only once.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;
import cn.telveza.recruit.wigt.CustomSearchLayout;

public class CircleNormalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private CircleNormalFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View circleSearchView;

  private View messageNotificationView;

  @UiThread
  public CircleNormalFragment_ViewBinding(final CircleNormalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.circle_search, "field 'circleSearch' and method 'onViewClicked'");
    target.circleSearch = Utils.castView(view, R.id.circle_search, "field 'circleSearch'", CustomSearchLayout.class);
    circleSearchView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails if the layout holds a
    // different widget for this id.
    target.indexCircleRootSrl = Utils.findRequiredViewAsType(source, R.id.index_circle_root_srl, "field 'indexCircleRootSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.message_notification_iv, "field 'message_notification_iv' and method 'onViewClicked'");
    target.message_notification_iv = Utils.castView(view, R.id.message_notification_iv, "field 'message_notification_iv'", ImageView.class);
    messageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topSwitcherIv = Utils.findRequiredViewAsType(source, R.id.top_switcher_iv, "field 'topSwitcherIv'", ImageView.class);
    // hotRecommendView is typed as a plain View, so no cast is needed.
    target.hotRecommendView = Utils.findRequiredView(source, R.id.hot_recommend_view, "field 'hotRecommendView'");
    target.hotRecommendLl = Utils.findRequiredViewAsType(source, R.id.hot_recommend_ll, "field 'hotRecommendLl'", LinearLayout.class);
    target.hotRecommendRl = Utils.findRequiredViewAsType(source, R.id.hot_recommend_rl, "field 'hotRecommendRl'", RelativeLayout.class);
    target.circleTopExcoLayout = Utils.findRequiredViewAsType(source, R.id.circle_top_exco_layout, "field 'circleTopExcoLayout'", ExCoLinearLayout.class);
    target.fragmentCircleContainer = Utils.findRequiredViewAsType(source, R.id.fragment_circle_container, "field 'fragmentCircleContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNormalFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references to views of a destroyed layout.
    target.circleSearch = null;
    target.indexCircleRootSrl = null;
    target.message_notification_iv = null;
    target.topSwitcherIv = null;
    target.hotRecommendView = null;
    target.hotRecommendLl = null;
    target.hotRecommendRl = null;
    target.circleTopExcoLayout = null;
    target.fragmentCircleContainer = null;

    circleSearchView.setOnClickListener(null);
    circleSearchView = null;
    messageNotificationView.setOnClickListener(null);
    messageNotificationView = null;
  }
}
