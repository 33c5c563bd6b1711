package cn.telveza.recruit.ui.me.company;

import android.text.Editable;

import cn.telveza.recruit.ui.comm.SimpleTextWatcher;

/**
 * Keeps the latest search text and reloads the visible library page with it on every edit.
 */
class SearchTextWatcher extends SimpleTextWatcher {
    final MineCompanyPersonLibraryDetailActivity activity;

    SearchTextWatcher(MineCompanyPersonLibraryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchingText = s.toString();
        activity.searchCurrentFragment();
    }
}
