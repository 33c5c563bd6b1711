/*
 * Finds the three views of UserProtocolActivity by id and stores them in its fields, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so a layout change surfaces at bind time.
 */
package cn.telveza.recruit.ui.comm.protocol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // Searches the activity's whole window decor view. This only works once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.protocol_view_pager = Utils.findRequiredViewAsType(source, R.id.protocol_view_pager, "field 'protocol_view_pager'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    // unbind can succeed only once. target is nulled first, so a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noah_title_bar_layout = null;
    target.magic_indicator = null;
    target.protocol_view_pager = null;
  }
}
