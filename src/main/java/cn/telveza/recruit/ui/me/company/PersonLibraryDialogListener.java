/*
 * Receives the name entered in a library dialog and has the person library activity create a
 * library with it; the delete callback does nothing here.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.wigt.dialog.DialogUtil;

class PersonLibraryDialogListener implements DialogUtil.DialogListener {
        final MineCompanyPersonLibraryActivity activity;

        PersonLibraryDialogListener(MineCompanyPersonLibraryActivity mineCompanyPersonLibraryActivity) {
            this.activity = mineCompanyPersonLibraryActivity;
        }

        @Override
        public void rename(String reName) {
            this.activity.createLibrary(reName);
        }

        @Override
        public void delete(int id) {
        }
    }
