/*
 * Binds the certificate screen's views to its fields by id, and sends clicks from five views to
 * onViewClicked, each through a DebouncingOnClickListener that drops rapid repeat clicks. The
 * constructor sets the fields and the listeners; unbind clears both and may run only once, because
 * a second call throws.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditCertificateActivity_ViewBinding implements Unbinder {
  private EditCertificateActivity target;

  private View flAddFileView;

  private View ivDeleteView;

  private View flImageContainerView;

  private View btnCommitView;

  private View btnDeleteView;

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole view tree
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCertificateActivity_ViewBinding(final EditCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout, and the message names the
    // field or method that needed it.
    target.tvComply = Utils.findRequiredViewAsType(source, R.id.tv_comply, "field 'tvComply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_addFile, "field 'flAddFile' and method 'onViewClicked'");
    target.flAddFile = Utils.castView(view, R.id.fl_addFile, "field 'flAddFile'", FrameLayout.class);
    // Each clickable view is kept in its own field so that unbind can detach its listener.
    flAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get fields only, with no click handling.
    target.ivCartif = Utils.findRequiredViewAsType(source, R.id.iv_cartif, "field 'ivCartif'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_imageContainer, "field 'flImageContainer' and method 'onViewClicked'");
    target.flImageContainer = Utils.castView(view, R.id.fl_imageContainer, "field 'flImageContainer'", FrameLayout.class);
    flImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_toolbar_1, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_delete has a click handler but no field, so only the reference to its view is kept.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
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
    EditCertificateActivity target = this.target;
    // A second unbind fails at once instead of running on references already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.tvComply = null;
    target.flAddFile = null;
    target.btnCommit = null;
    target.ivCartif = null;
    target.ivAdd = null;
    target.flImageContainer = null;
    target.btnDelete = null;

    // Listeners are removed before the references are cleared, so the views no longer call back
    // into the activity.
    flAddFileView.setOnClickListener(null);
    flAddFileView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    flImageContainerView.setOnClickListener(null);
    flImageContainerView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
