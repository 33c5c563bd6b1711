/*
 * Paths under external storage: a pdfSearch folder and its pdf subfolder for downloads, fixed at
 * class load.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.os.Environment;

import java.io.File;

public class Constants {

    public static final String FilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pdfSearch";

    public static final String DOWNLOAD_PDF_PATH = FilePath + "/pdf";


}
