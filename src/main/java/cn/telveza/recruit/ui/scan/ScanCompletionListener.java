/*
 * Bridge from the scanner library's completion callback to ScannerFragment. It forwards the raw
 * result, its parsed form and the barcode bitmap unchanged to handleScanResult.
 */
package cn.telveza.recruit.ui.scan;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.lucky.base.scanner.OnScannerCompletionListener;

class ScanCompletionListener implements OnScannerCompletionListener {

    final ScannerFragment fragment;

    ScanCompletionListener(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScannerCompletion(
            Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        this.fragment.handleScanResult(rawResult, parsedResult, barcode);
    }
}
