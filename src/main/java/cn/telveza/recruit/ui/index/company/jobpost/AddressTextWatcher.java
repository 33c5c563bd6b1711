/*
 * Starts an address suggestion search after each edit of the address field, scoped to the selected
 * district's name, unless a search is already pending or the text was just filled in from a
 * suggestion.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AddressTextWatcher implements TextWatcher {
    final PublicJobAddressActivity activity;

    AddressTextWatcher(PublicJobAddressActivity activity) {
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
        // Without a loaded district list there is no region to search in, so edits are ignored.
        if (activity.districtList == null || activity.districtList.isEmpty()) return ;
        String keyword = s.toString();
        // cityLoaded works as an in-flight flag: it is set here before the request and cleared by
        // AddressSuggestionCallback, so fast typing has at most one search pending.
        if (!activity.cityLoaded
                && !activity.addressFromSuggestion
                && !TextUtils.isEmpty(activity.districtList.get(activity.districtIndex).getRegionName()))  {
            if (!TextUtils.isEmpty(keyword)) {
                activity.cityLoaded = true;
                activity.searchSuggestions(activity.edAddressMessage, keyword, activity.districtList.get(activity.districtIndex).getRegionName());
            } else if (activity.suggestionPopup != null) {
                if (activity.suggestionPopup.isShowing()) {
                    activity.suggestionPopup.dismiss();
                }
            }
        }
        // addressFromSuggestion is one-shot: when a suggestion fills the text, this call skips the
        // search and clears the flag, and the next keystroke searches again.
        if (activity.addressFromSuggestion) {
            activity.addressFromSuggestion = false;
        }
    }
}
