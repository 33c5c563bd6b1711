/*
 * Updates the job description character counter on every text change and shows a long warning
 * toast once the text reaches 800 characters.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.telveza.recruit.util.ToastUtils;

class DescTextWatcher implements TextWatcher {
    final PublicJobPostDescActivity activity;

    DescTextWatcher(PublicJobPostDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The counter shows the current length over 1000, e.g. 812 characters gives "812/1000";
        // the toast repeats on each change while the length stays at or above 800.
        if (!TextUtils.isEmpty(s)) {
            activity.tvEnterLimit.setText(s.length() + "/" + 1000);
            if (s.length() >= 800) {

                ToastUtils.showToastLong("最多只能写800字");
            }
        } else {
            activity.tvEnterLimit.setText("0/" + 1000);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
