/*
 * Watches the circle title box and starts an association search on each user edit, but not on text
 * the activity sets itself. The activity sets titleFromSubject before such a change, and this
 * watcher clears it after the change has landed.
 */
package cn.telveza.recruit.ui.circle;

import android.text.Editable;
import android.text.TextWatcher;

class PublicCircleTitleWatcher implements TextWatcher {
    final PublicCircleActivity activity;

    PublicCircleTitleWatcher(PublicCircleActivity publicCircleActivity) {
        this.activity = publicCircleActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // titleFromSubject marks text that was set by code. Only user edits start a search.
        if (!this.activity.titleFromSubject) {
            this.activity.searchAssociation(editable.toString());
        }
        if (this.activity.titleFromSubject) {
            // For text set by code, the cursor moves to the end of the new title; a null getText
            // gives position 0.
            this.activity.tvCircleTitle.setSelection(this.activity.tvCircleTitle.getText() != null ? this.activity.tvCircleTitle.getText().toString().length() : 0);
            // Clearing the flag makes the next edit count as a user edit again; if it stayed set,
            // all later typing would skip the search.
            this.activity.titleFromSubject = false;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
