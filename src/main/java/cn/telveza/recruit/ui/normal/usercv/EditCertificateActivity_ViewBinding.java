/*
 * Connects EditCertificateActivity to its layout. It looks up each required view by id and assigns
 * it to the activity's fields, and it routes clicks on the add-file tile, commit button, image
 * container and delete icon to onViewClicked. The Utils lookups fail when binding if a view is
 * missing or has the wrong type. unbind undoes all of this and may run only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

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
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EditCertificateActivity_ViewBinding implements Unbinder {
  private EditCertificateActivity activity;

  private View flAddFileView;

  private View btnCommitView;

  private View flImageContainerView;

  private View ivDeleteView;

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCertificateActivity_ViewBinding(final EditCertificateActivity target, View source) {
    this.activity = target;

    target.tvComply = Utils.findRequiredViewAsType(source, R.id.tv_comply, "field 'tvComply'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_addFile, "field 'flAddFile' and method 'onViewClicked'");
    target.flAddFile = Utils.castView(view, R.id.fl_addFile, "field 'flAddFile'", FrameLayout.class);
    flAddFileView = view;
    // The debouncing listener drops clicks that arrive together; later taps on commit are stopped
    // by the activity's uploading flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCartif = Utils.findRequiredViewAsType(source, R.id.iv_cartif, "field 'ivCartif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_imageContainer, "field 'flImageContainer' and method 'onViewClicked'");
    target.flImageContainer = Utils.castView(view, R.id.fl_imageContainer, "field 'flImageContainer'", FrameLayout.class);
    flImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // The delete icon has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing activity first makes a second call throw instead of nulling fields twice; the views
    // and listeners are then released so they no longer hold the activity.
    EditCertificateActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvComply = null;
    target.flAddFile = null;
    target.btnCommit = null;
    target.ivCartif = null;
    target.flImageContainer = null;
    target.noahTitleBarLayout = null;

    flAddFileView.setOnClickListener(null);
    flAddFileView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    flImageContainerView.setOnClickListener(null);
    flImageContainerView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
