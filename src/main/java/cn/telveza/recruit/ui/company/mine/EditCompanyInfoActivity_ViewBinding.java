/*
 * Binds an EditCompanyInfoActivity's view fields to views found by id under a root view, and sends
 * clicks on eight of those views to the activity's onViewClicked. The constructor looks up each
 * id, casts the view to the field's type and stores it on the activity. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind reverses this by
 * nulling the activity's fields and detaching each listener, and a second call throws.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private EditCompanyInfoActivity activity;

  /**
   * This field and the seven below keep each clickable view, so unbind can still remove its
   * listener after the activity's field has been cleared.
   */
  private View zhizhaoView;

  private View logoView;

  private View hangyeView;

  private View xingzhiView;

  private View guimoView;

  private View fuliView;

  private View addressView;

  private View nextView;

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    // Searches the whole window, so it finds views only once the activity's content view has been
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(final EditCompanyInfoActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted text names the field in that error.
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", TextView.class);
    target.editUploadZhizhao = Utils.findRequiredViewAsType(source, R.id.edit_upload_zhizhao, "field 'editUploadZhizhao'", TextView.class);
    // A clickable view is looked up once and then cast, so the same object becomes the activity
    // field, the kept reference and the listener host.
    view = Utils.findRequiredView(source, R.id.rl_zhizhao, "field 'rlZhizhao' and method 'onViewClicked'");
    target.rlZhizhao = Utils.castView(view, R.id.rl_zhizhao, "field 'rlZhizhao'", RelativeLayout.class);
    zhizhaoView = view;
    // The debouncing listener drops a click that follows another before the main thread has posted
    // again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so onViewClicked must tell the views apart by
        // the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo' and method 'onViewClicked'");
    target.ivCompanyLogo = Utils.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCompanyHangye = Utils.findRequiredViewAsType(source, R.id.edit_company_hangye, "field 'editCompanyHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hangye, "field 'rlHangye' and method 'onViewClicked'");
    // This container and the next three are cast to LinearLayout while rl_zhizhao is cast to
    // RelativeLayout, and a type change in the layout needs the matching cast here.
    target.rlHangye = Utils.castView(view, R.id.rl_hangye, "field 'rlHangye'", LinearLayout.class);
    hangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyXingzhi = Utils.findRequiredViewAsType(source, R.id.tv_company_xingzhi, "field 'tvCompanyXingzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xingzhi, "field 'rlXingzhi' and method 'onViewClicked'");
    target.rlXingzhi = Utils.castView(view, R.id.rl_xingzhi, "field 'rlXingzhi'", LinearLayout.class);
    xingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyGuimo = Utils.findRequiredViewAsType(source, R.id.tv_company_guimo, "field 'tvCompanyGuimo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guimo, "field 'rlGuimo' and method 'onViewClicked'");
    target.rlGuimo = Utils.castView(view, R.id.rl_guimo, "field 'rlGuimo'", LinearLayout.class);
    guimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyFuli = Utils.findRequiredViewAsType(source, R.id.tv_company_fuli, "field 'tvCompanyFuli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fuli, "field 'rlFuli' and method 'onViewClicked'");
    target.rlFuli = Utils.castView(view, R.id.rl_fuli, "field 'rlFuli'", LinearLayout.class);
    fuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only get fields and no listener, so unbind needs no kept reference for them.
    target.ivCompanyLicenseIv = Utils.findRequiredViewAsType(source, R.id.iv_company_license_iv, "field 'ivCompanyLicenseIv'", ImageView.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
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
    EditCompanyInfoActivity target = this.activity;
    // The guard turns a second unbind into an IllegalStateException instead of a
    // NullPointerException on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling every field lets the activity drop its view references once it no longer uses the
    // layout.
    target.editCompanyName = null;
    target.editUploadZhizhao = null;
    target.rlZhizhao = null;
    target.ivCompanyLogo = null;
    target.editCompanyHangye = null;
    target.rlHangye = null;
    target.tvCompanyXingzhi = null;
    target.rlXingzhi = null;
    target.tvCompanyGuimo = null;
    target.rlGuimo = null;
    target.tvCompanyFuli = null;
    target.rlFuli = null;
    target.tvCompanyAddress = null;
    target.rlAddress = null;
    target.ivCompanyLicenseIv = null;
    target.noahTitleBarLayout = null;
    target.btnNext = null;

    // Each listener holds the activity, so clearing the listeners cuts the link from the views
    // back to the activity.
    zhizhaoView.setOnClickListener(null);
    zhizhaoView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    hangyeView.setOnClickListener(null);
    hangyeView = null;
    xingzhiView.setOnClickListener(null);
    xingzhiView = null;
    guimoView.setOnClickListener(null);
    guimoView = null;
    fuliView.setOnClickListener(null);
    fuliView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
