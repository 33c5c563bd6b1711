/*
 * Wraps VerificationCodeView so a caller gets one callback with the finished code and its length;
 * per-keystroke changes are ignored.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.telveza.recruit.wigt.verificationCode.VerificationCodeView;

/**
 * Six-box SMS code input that reports the code once all digits are entered.
 */
public class CodeEditText extends VerificationCodeView {

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        // Each call installs a new wrapper; the listener passed in must be non-null, since it is
        // called without a check.
        setOnCodeFinishListener(new OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
            }

            @Override
            public void onComplete(View view, String content) {
                // The length is that of the entered string, e.g. "123456" gives 6.
                listener.onTextFinish(content, content.length());
            }
        });
    }
}
