/*
 * Switches the job position picker between search results and its menu as the query text changes.
 * A non-empty query shows rcSearchContent, hides flMenu and asks the activity to search for the
 * text, while clearing the query hides the results and brings the menu back.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

class ChooseJobIntentPostSearchListener implements SearchView.OnQueryTextListener {
    final ChooseJobIntentPostActivity activity;
    ChooseJobIntentPostSearchListener(ChooseJobIntentPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false so the SearchView keeps its default submit action; searching is driven by
        // text changes alone.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            activity.rcSearchContent.setVisibility(View.VISIBLE);
            activity.flMenu.setVisibility(View.GONE);
            activity.searchPositions(newText);
        } else {
            activity.rcSearchContent.setVisibility(View.GONE);
            activity.flMenu.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
