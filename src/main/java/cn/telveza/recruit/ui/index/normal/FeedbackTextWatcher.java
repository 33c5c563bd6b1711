/*
 * Keeps the feedback screen's character counter in the form n/300 after every edit.
 */
package cn.telveza.recruit.ui.index.normal;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only lengths from 1 to 300 are shown; empty text or anything longer shows 0/300. For
        // example, 120 characters give 120/300 and 301 give 0/300.
        if (s != null && s.length() > 0 && s.length() <= 300) {
            activity.inputLetterCountTv.setText(String.format(Locale.getDefault(), "%d/300", s.length()));
        } else {
            activity.inputLetterCountTv.setText(String.format(Locale.getDefault(), "%d/300", 0));
        }
    }
}
