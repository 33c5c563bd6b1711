/*
 * Connects the activity's view fields to the views in its layout. The constructor finds each view
 * by id under the given root, checks its type and assigns it to the activity's package-private
 * field; a missing view or the wrong type throws with the field name in the message. The
 * one-argument constructor uses the window's decor view as the root. unbind sets each of those
 * fields to null, so the activity's null checks on views such as ballExpandLayout matter after it
 * runs. A second unbind throws IllegalStateException, because target is cleared on the first.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Circle2SubjectDetailActivity_ViewBinding implements Unbinder {
  private Circle2SubjectDetailActivity target;

  @UiThread
  public Circle2SubjectDetailActivity_ViewBinding(Circle2SubjectDetailActivity target) {
    // The decor view is the root of the whole window, so every bound id is searched across the
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2SubjectDetailActivity_ViewBinding(Circle2SubjectDetailActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.optionMenuLl = Utils.findRequiredViewAsType(source, R.id.optionMenuLl, "field 'optionMenuLl'", LinearLayout.class);
    target.subjectAvatarIv = Utils.findRequiredViewAsType(source, R.id.subjectAvatarIv, "field 'subjectAvatarIv'", ImageView.class);
    target.subjectTitleTv = Utils.findRequiredViewAsType(source, R.id.subjectTitleTv, "field 'subjectTitleTv'", TextView.class);
    target.dynamicCountTv = Utils.findRequiredViewAsType(source, R.id.dynamicCountTv, "field 'dynamicCountTv'", TextView.class);
    target.watchingCountTv = Utils.findRequiredViewAsType(source, R.id.watchingCountTv, "field 'watchingCountTv'", TextView.class);
    target.subjectDescTv = Utils.findRequiredViewAsType(source, R.id.subjectDescTv, "field 'subjectDescTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.subjectTopRl = Utils.findRequiredViewAsType(source, R.id.subjectTopRl, "field 'subjectTopRl'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'vpSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ballExpandLayout = Utils.findRequiredViewAsType(source, R.id.ballExpandLayout, "field 'ballExpandLayout'", BallExpandLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2SubjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.optionMenuLl = null;
    target.subjectAvatarIv = null;
    target.subjectTitleTv = null;
    target.dynamicCountTv = null;
    target.watchingCountTv = null;
    target.subjectDescTv = null;
    target.magicIndicator = null;
    target.contentVp = null;
    target.subjectTopRl = null;
    target.appBarLayout = null;
    target.vpSwipeRefreshLayout = null;
    target.toolbar = null;
    target.ballExpandLayout = null;
  }
}
