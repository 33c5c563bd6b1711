/*
 * Each time the query changes to non-empty text, this shows the results list and runs the
 * activity's school search; clearing the text neither hides the list nor searches. Submit returns
 * false, leaving it to the SearchView's default handling.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

class ChooseSchoolSearchListener implements SearchView.OnQueryTextListener {

    final ChooseSchoolActivity activity;

    ChooseSchoolSearchListener(ChooseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            activity.rcSearchContent.setVisibility(View.VISIBLE);
            activity.searchSchools(newText);
        }
        return true;
    }
}
