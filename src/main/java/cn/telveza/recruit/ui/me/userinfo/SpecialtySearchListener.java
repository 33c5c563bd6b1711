/*
 * Turns each non-empty change in the search text into a specialty search and makes the result list
 * visible; submit is left to SearchView's own handling.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

class SpecialtySearchListener implements SearchView.OnQueryTextListener {
    final ChooseSpecialtyActivity activity;

    SpecialtySearchListener(ChooseSpecialtyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView apply its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text sends no request and keeps the list as it was.
        if (!TextUtils.isEmpty(newText)) {
            activity.rcSearchContent.setVisibility(View.VISIBLE);
            activity.searchSpecialties(newText);
        }
        // Reports every change as handled, including empty text.
        return true;
    }
}
