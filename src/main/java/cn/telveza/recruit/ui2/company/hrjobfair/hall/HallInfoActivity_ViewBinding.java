/*
 * Assigns each view field of HallInfoActivity by finding its layout id under a root view, and
 * nulls them all again on unbind. The one-argument constructor uses the window's decor view as
 * that root, so it must run after the content view is set. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the view has the wrong type, and the field
 * description goes into that error.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HallInfoActivity_ViewBinding implements Unbinder {
  private HallInfoActivity target;

  @UiThread
  public HallInfoActivity_ViewBinding(HallInfoActivity target) {
    // Delegates with the decor view so that every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HallInfoActivity_ViewBinding(HallInfoActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'viewPager2'", ViewPager2.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Found without a type check because the field is declared as a plain View.
    target.pagerTopView = Utils.findRequiredView(source, R.id.pagerTopView, "field 'pagerTopView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.phoneNoTv = Utils.findRequiredViewAsType(source, R.id.phoneNoTv, "field 'phoneNoTv'", TextView.class);
    target.cmpTv = Utils.findRequiredViewAsType(source, R.id.cmpTv, "field 'cmpTv'", TextView.class);
    target.actTitleTv = Utils.findRequiredViewAsType(source, R.id.actTitleTv, "field 'actTitleTv'", TextView.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.joinEntCountTv = Utils.findRequiredViewAsType(source, R.id.joinEntCountTv, "field 'joinEntCountTv'", TextView.class);
    target.recruitCountTv = Utils.findRequiredViewAsType(source, R.id.recruitCountTv, "field 'recruitCountTv'", TextView.class);
    target.postResumeCountTv = Utils.findRequiredViewAsType(source, R.id.postResumeCountTv, "field 'postResumeCountTv'", TextView.class);
    target.page2BottomLayout = Utils.findRequiredViewAsType(source, R.id.page2BottomLayout, "field 'page2BottomLayout'", LinearLayout.class);
    target.page3BootomLayout = Utils.findRequiredViewAsType(source, R.id.page3BootomLayout, "field 'page3BootomLayout'", LinearLayout.class);
    target.actStateTv = Utils.findRequiredViewAsType(source, R.id.actStateTv, "field 'actStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binder as spent before the fields are released.
    this.target = null;

    target.viewPager2 = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.pagerTopView = null;
    target.nameTv = null;
    target.avatarIv = null;
    target.phoneNoTv = null;
    target.cmpTv = null;
    target.actTitleTv = null;
    target.noahTitleBarLayout = null;
    target.joinEntCountTv = null;
    target.recruitCountTv = null;
    target.postResumeCountTv = null;
    target.page2BottomLayout = null;
    target.page3BootomLayout = null;
    target.actStateTv = null;
  }
}
