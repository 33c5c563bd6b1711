/*
 * Finds thirteen views of PublishCircleActivity by id and assigns them to its fields; unbind sets
 * those fields back to null. Each lookup is required: a missing id, or a view of the wrong class,
 * throws, and the error names the field. No click listeners are set here, so only fields are bound
 * and cleared. After unbind, the binder refuses further use.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  private PublishCircleActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains every listed id.
   */
  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target, View source) {
    this.target = target;

    target.publisherPortraitRl = Utils.findRequiredViewAsType(source, R.id.publisher_portrait_rl, "field 'publisherPortraitRl'", RelativeLayout.class);
    target.publisherPortraitCiv = Utils.findRequiredViewAsType(source, R.id.publisher_portrait_civ, "field 'publisherPortraitCiv'", CircleImageView.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.tvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tvCircleTitle'", AutoCompleteTextView.class);
    target.editCircleContent = Utils.findRequiredViewAsType(source, R.id.edit_circle_content, "field 'editCircleContent'", EditText.class);
    target.activitySubjectLl = Utils.findRequiredViewAsType(source, R.id.activity_subject_ll, "field 'activitySubjectLl'", LinearLayout.class);
    target.activitySubjectFl = Utils.findRequiredViewAsType(source, R.id.activity_subject_fl, "field 'activitySubjectFl'", FlowLayout.class);
    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tvBefore'", TextView.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The same btn_public_circle id is typed as TextView here, while the fragment binding types it
    // as Button.
    target.publicCircleTv = Utils.findRequiredViewAsType(source, R.id.btn_public_circle, "field 'publicCircleTv'", TextView.class);
    target.bottomMenusLl = Utils.findRequiredViewAsType(source, R.id.bottom_menus_ll, "field 'bottomMenusLl'", LinearLayout.class);
    target.mChosenPicsRv = Utils.findRequiredViewAsType(source, R.id.chosen_image_rv, "field 'mChosenPicsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publisherPortraitRl = null;
    target.publisherPortraitCiv = null;
    target.noahTitleBarLayout = null;
    target.tvCircleTitle = null;
    target.editCircleContent = null;
    target.activitySubjectLl = null;
    target.activitySubjectFl = null;
    target.tvBefore = null;
    target.tvEditNum = null;
    target.nestedScrollView = null;
    target.publicCircleTv = null;
    target.bottomMenusLl = null;
    target.mChosenPicsRv = null;
  }
}
