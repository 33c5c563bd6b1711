/*
 * Confirm handler for a row's redownload dialog: it deletes the local copy and starts a fresh
 * download only when that deletion succeeds; a missing file or failed delete returns the row to
 * INIT.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

import java.io.File;

class ReDownloadListener extends TwoBtnDialogListener.Adapter {
    final VenueDocActionListener listener;

    ReDownloadListener(VenueDocActionListener impl) {
        super();
        listener = impl;
    }

    @Override
    public void positive() {
        String pathname = listener.parent.getFilePath(listener.context, listener.isImage, listener.fileName);
        File file = new File(pathname);
        if (file.exists()) {
            boolean result = file.delete();
            if (result) {
                // The row shows DOWNLOADING before the request is queued; the download callbacks
                // then move it to DONE or FAIL.
                listener.filesLayout.updateState(FairApplyFilesLayout.State.DOWNLOADING);
                if (listener.isImage) {
                    listener.parent.downloadFile(listener.fileUrl, listener.fileName, listener.filesLayout);
                } else {
                    listener.parent.downloadFile(listener.fileUrl, listener.fileName, listener.filesLayout);
                }
            } else {
                // The old file could not be removed, so no download starts.
                listener.filesLayout.updateState(FairApplyFilesLayout.State.INIT);
            }
        } else {
            listener.filesLayout.updateState(FairApplyFilesLayout.State.INIT);
        }
    }
}
