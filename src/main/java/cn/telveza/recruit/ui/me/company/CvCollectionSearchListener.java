/*
 * Runs a CV search on the collection screen each time the search text changes, so results follow
 * typing rather than waiting for submit.
 */
package cn.telveza.recruit.ui.me.company;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

class CvCollectionSearchListener implements SearchView.OnQueryTextListener {
        final MineCompanyCvCollectionActivity activity;

        CvCollectionSearchListener(MineCompanyCvCollectionActivity mineCompanyCvCollectionActivity) {
            this.activity = mineCompanyCvCollectionActivity;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to SearchView's default handling; the search already
            // ran on each change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // TextUtils.isEmpty is true for both null and "", so a cleared or null query always
            // reaches searchCvByKeyword as "".
            if (TextUtils.isEmpty(newText)) {
                this.activity.searchCvByKeyword("");
            } else {
                this.activity.searchCvByKeyword(newText);
            }
            return true;
        }
    }
