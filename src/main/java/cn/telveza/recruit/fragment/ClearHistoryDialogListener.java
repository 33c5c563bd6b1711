/*
 * Confirm handler for a two-button dialog. On the positive button it deletes the stored search
 * history for the fragment's role and source, then empties the on-screen list and hides the
 * clear-history row.
 */
package cn.telveza.recruit.fragment;

import cn.telveza.recruit.db.DbConstants;
import android.view.View;

import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class ClearHistoryDialogListener extends TwoBtnDialogListener.Adapter {
    final SearchHotAndHistoryFragment fragment;

    ClearHistoryDialogListener(SearchHotAndHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void positive() {
        // HR users map to PLATFORM_B and everyone else to PLATFORM_C, so each role's history is
        // cleared on its own.
        DbConstants.Platform platform = (fragment.isHr) ? DbConstants.Platform.PLATFORM_B : DbConstants.Platform.PLATFORM_C;
        SearchHistoryOptions.getInstance().clearRecordsSingle(platform, fragment.from);
        fragment.historyContent.clearData();
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        fragment.clear_history_ll.setVisibility(View.INVISIBLE);
    }
}
