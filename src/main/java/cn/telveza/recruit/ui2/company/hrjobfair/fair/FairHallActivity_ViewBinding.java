/*
 * Binds FairHallActivity's annotated view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup fails with an IllegalStateException
 * naming the field if the id is absent or the view has the wrong type. unbind nulls all seven
 * fields and throws if it is called a second time.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class FairHallActivity_ViewBinding implements Unbinder {
  private FairHallActivity target;

  @UiThread
  public FairHallActivity_ViewBinding(FairHallActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FairHallActivity_ViewBinding(FairHallActivity target, View source) {
    this.target = target;

    target.statusBarOffset =
        Utils.findRequiredView(source, R.id.statusBarOffset, "field 'statusBarOffset'");
    target.contentVp2 = Utils.findRequiredViewAsType(source, R.id.contentVp2, "field 'contentVp2'",
        ViewPager2.class);
    target.gotoTalentHallTv = Utils.findRequiredViewAsType(source, R.id.gotoTalentHallTv,
        "field 'gotoTalentHallTv'", TextView.class);
    target.titleSocialTv = Utils.findRequiredViewAsType(source, R.id.titleSocialTv,
        "field 'titleSocialTv'", TextView.class);
    target.titleSchoolTv = Utils.findRequiredViewAsType(source, R.id.titleSchoolTv,
        "field 'titleSchoolTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'",
        EditText.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.backFl, "field 'backFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FairHallActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarOffset = null;
    target.contentVp2 = null;
    target.gotoTalentHallTv = null;
    target.titleSocialTv = null;
    target.titleSchoolTv = null;
    target.searchEt = null;
    target.backFl = null;
  }
}
