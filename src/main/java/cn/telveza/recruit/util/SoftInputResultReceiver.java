/*
 * Receives the input method's result for a show or hide request on the given Handler's thread.
 * When the keyboard reports that it is hidden or stayed hidden, it calls
 * KeyboardUtils.toggleSoftInput.
 */
package cn.telveza.recruit.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

final class SoftInputResultReceiver extends ResultReceiver {

    SoftInputResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                || resultCode == InputMethodManager.RESULT_HIDDEN) {
            KeyboardUtils.toggleSoftInput();
        }
    }
}
