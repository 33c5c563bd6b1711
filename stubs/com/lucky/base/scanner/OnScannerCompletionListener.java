// Stand-in for the lucky scanner library's OnScannerCompletionListener (not served here): only the members this app calls.
package com.lucky.base.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
