/*
 * Assigns the activity's annotated view fields by looking up each id under a source view, and
 * clears them in unbind. The one-argument constructor uses the window's decor view as the source,
 * so the activity's content must already be set when it runs. unbind clears the stored target
 * first, so a second call finds it null and throws.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class Circle2SubjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind. A null value marks the bindings as already cleared.
   */
  private Circle2SubjectActivity target;

  @UiThread
  public Circle2SubjectActivity_ViewBinding(Circle2SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2SubjectActivity_ViewBinding(Circle2SubjectActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type. A layout that drops one of these ids therefore fails during construction.
    target.subjectContainerFl = Utils.findRequiredViewAsType(source, R.id.subjectContainerFl, "field 'subjectContainerFl'", FrameLayout.class);
    target.circle2SubjectEt = Utils.findRequiredViewAsType(source, R.id.circle2SubjectEt, "field 'circle2SubjectEt'", EditText.class);
    target.inputClearIv = Utils.findRequiredViewAsType(source, R.id.inputClearIv, "field 'inputClearIv'", ImageView.class);
    // The id pageCloseIv goes into the field pageCloseTv.
    target.pageCloseTv = Utils.findRequiredViewAsType(source, R.id.pageCloseIv, "field 'pageCloseTv'", ImageView.class);
    target.addThisInputSubjectLl = Utils.findRequiredViewAsType(source, R.id.addThisInputSubjectLl, "field 'addThisInputSubjectLl'", LinearLayout.class);
    target.newSubjectRl = Utils.findRequiredViewAsType(source, R.id.newSubjectRl, "field 'newSubjectRl'", RelativeLayout.class);
    target.inputContentTv = Utils.findRequiredViewAsType(source, R.id.inputContentTv, "field 'inputContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, and getInputText then returns an empty string.
    target.subjectContainerFl = null;
    target.circle2SubjectEt = null;
    target.inputClearIv = null;
    target.pageCloseTv = null;
    target.addThisInputSubjectLl = null;
    target.newSubjectRl = null;
    target.inputContentTv = null;
  }
}
