/*
 * Switches the industry picker between search results and its two-level menu as the query text
 * changes. A non-empty query shows rcSearchContent, hides llTwoMenu and asks the activity to
 * search for the text, while clearing the query hides the results and brings the menu back.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

class ChooseJobIndustrySearchListener implements SearchView.OnQueryTextListener {
    final ChooseJobIndustryActivity activity;
    ChooseJobIndustrySearchListener(ChooseJobIndustryActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false so the SearchView keeps its default submit action; searching is driven by text
     * changes alone.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            activity.rcSearchContent.setVisibility(View.VISIBLE);
            activity.llTwoMenu.setVisibility(View.GONE);
            activity.searchJobPositions(newText);
        } else {
            activity.rcSearchContent.setVisibility(View.GONE);
            activity.llTwoMenu.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
