/*
 * Keeps the activity's character counter in step with the circle content box. Each text change
 * writes the current length over 800 into tvEditNum, and a long toast appears once the length
 * reaches 800.
 */
package cn.telveza.recruit.ui.circle;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.telveza.recruit.util.ToastUtils;

class PublicCircleContentWatcher implements TextWatcher {
    final PublicCircleActivity activity;

    PublicCircleContentWatcher(PublicCircleActivity publicCircleActivity) {
        this.activity = publicCircleActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // TextUtils.isEmpty is true for null as well as empty text, so both show 0/800 and return
        // before the limit check; 12 characters would show 12/800.
        if (TextUtils.isEmpty(charSequence)) {
            this.activity.tvEditNum.setText("0/800");
            return;
        }
        this.activity.tvEditNum.setText(charSequence.length() + "/800");
        if (charSequence.length() >= 800) {
            ToastUtils.showToastLong("最多只能写800字");
        }
    }
}
