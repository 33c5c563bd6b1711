/*
 * Updates EditCompanyInfoNextActivity's tvLimitText counter on every text change, showing the
 * current length out of 600. Empty or null text resets it to 0/600.
 */
package cn.telveza.recruit.ui.me.company;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.telveza.recruit.util.ToastUtils;

class LimitTextWatcher implements TextWatcher {
  final EditCompanyInfoNextActivity activity;
  
  LimitTextWatcher(EditCompanyInfoNextActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable editable) {}
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    if (!TextUtils.isEmpty(text)) {
      this.activity.tvLimitText.setText(text.length() + "/600");
      // This fires on every change while the length is 600 or more; for example, typing the 600th
      // character shows 600/600 together with a long toast.
      if (text.length() >= 600)
        ToastUtils.showToastLong("最多只能写600字"); 
    } else {
      this.activity.tvLimitText.setText("0/600");
    } 
  }
}
