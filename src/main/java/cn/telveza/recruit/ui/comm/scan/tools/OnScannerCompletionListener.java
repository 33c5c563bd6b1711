/*
 * Callback that gets a ZXing decode result, its parsed form and the barcode bitmap in one call.
 */
package cn.telveza.recruit.ui.comm.scan.tools;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
