/*
 * Connects the phone-change activity to its layout. The constructor looks up each required view in
 * the source view, casts it and stores it in the activity's field. The get-code and OK views get
 * debouncing click listeners that forward to onViewClicked. unbind undoes all of this: it nulls
 * the fields and detaches both listeners.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ChangeCompanyPhoneNumActivity_ViewBinding implements Unbinder {
  private ChangeCompanyPhoneNumActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View getCodeView;

  private View okButtonView;

  @UiThread
  public ChangeCompanyPhoneNumActivity_ViewBinding(ChangeCompanyPhoneNumActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCompanyPhoneNumActivity_ViewBinding(final ChangeCompanyPhoneNumActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    target.tvPhoneNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumberInfo, "field 'tvPhoneNumberInfo'", TextView.class);
    // The get-code view is bound both as a field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_newPhone, "field 'edNewPhone'", EditText.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCompanyPhoneNumActivity target = this.target;
    // A second unbind call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumberInfo = null;
    target.tvGetCode = null;
    target.btnOk = null;
    target.edNewPhone = null;
    target.noahTitleBarLayout = null;
    target.edCode = null;

    // Removing the listeners drops the references they hold back to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
