/*
 * Binds five views of NormalSmartMatchFragment by id. The constructor finds each view in the given
 * source view and writes it into the matching fragment field, and unbind clears those fields
 * again. Because the fields are assigned directly, they must stay non-private in the fragment.
 */
package cn.telveza.recruit.ui.normal.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.cardslidepanel.CardSlidePanel;
import cn.telveza.recruit.ui.wigt.StatusLayout;

public class NormalSmartMatchFragment_ViewBinding implements Unbinder {
  private NormalSmartMatchFragment target;

  @UiThread
  public NormalSmartMatchFragment_ViewBinding(NormalSmartMatchFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if an id is missing from the layout or the view
    // has a different type, so the layout must contain all five.
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.giveAHeartCv = Utils.findRequiredViewAsType(source, R.id.give_a_heart_cv, "field 'giveAHeartCv'", CardView.class);
    target.dislikeCv = Utils.findRequiredViewAsType(source, R.id.dislike_cv, "field 'dislikeCv'", CardView.class);
    target.imageSlidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'imageSlidePanel'", CardSlidePanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalSmartMatchFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views after unbind.
    target.mStatusLayout = null;
    target.noahTitleBarLayout = null;
    target.giveAHeartCv = null;
    target.dislikeCv = null;
    target.imageSlidePanel = null;
  }
}
