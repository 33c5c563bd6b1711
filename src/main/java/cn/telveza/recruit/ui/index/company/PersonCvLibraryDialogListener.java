package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

/**
 * The position picked in the sheet opens the chat with this candidate about that position.
 */
class PersonCvLibraryDialogListener implements DialogUtil.LibraryDialogListener {
    final PersonCvDetailInfoActivity activity;

    PersonCvLibraryDialogListener(PersonCvDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addToLibrary(String pkWpid) {
        ImUtil.requestGotoChat(activity, activity.getIntent().getStringExtra("PK_UID"), pkWpid, false, false);
    }
}
