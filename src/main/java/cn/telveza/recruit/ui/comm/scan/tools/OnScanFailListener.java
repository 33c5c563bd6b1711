/*
 * Callback with one method, blackNum, that takes a single int.
 */
package cn.telveza.recruit.ui.comm.scan.tools;

public interface OnScanFailListener {
    void blackNum(int argOne);
}
