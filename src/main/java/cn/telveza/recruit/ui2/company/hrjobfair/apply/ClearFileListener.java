/*
 * Confirm handler for the clear or abort dialog of a venue drawing row: it deletes the row's local
 * file if one exists, then resets the row to INIT whatever the deletion result.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

import java.io.File;

class ClearFileListener extends TwoBtnDialogListener.Adapter {
    final VenueDocActionListener listener;

    ClearFileListener(VenueDocActionListener impl) {
        super();
        listener = impl;
    }

    @Override
    public void positive() {
        String pathname = listener.parent.getFilePath(listener.context, listener.isImage, listener.fileName);
        File file = new File(pathname);
        if (file.exists()) {
            file.delete();
        }
        listener.filesLayout.updateState(FairApplyFilesLayout.State.INIT);
    }
}
