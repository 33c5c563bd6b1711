/*
 * An AppCompatEditText that reports each text commit from the input method to an optional
 * CommitTextListener before the commit is applied. onCreateInputConnection wraps the framework
 * connection in CommitInterceptingConnection. Its commitText calls the listener and then forwards
 * to the real connection, so the field's content still changes as usual. Text arriving through
 * other InputConnection calls, such as composing text or key events, is not reported.
 */
package cn.telveza.recruit.wigt.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class SoftInputEditText extends AppCompatEditText {

    public SoftInputEditText(@NonNull Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Null is passed through unwrapped, since the wrapper would have no target to forward to.
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (ic == null) {
            return null;
        }
        // mutable true allows the wrapper's target to be swapped later with setTarget.
        return new CommitInterceptingConnection(ic, true);
    }

    /**
     * Read at every commit, so setting or clearing it takes effect on the next commitText. While
     * it is null, commits go through unreported.
     */
    private CommitTextListener commitTextListener;

    public void setCommitTextListener(CommitTextListener commitTextListener) {
        this.commitTextListener = commitTextListener;
    }

    public SoftInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private class CommitInterceptingConnection extends InputConnectionWrapper {
        public CommitInterceptingConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // The listener sees the text before it is inserted, so at that moment the field does
            // not yet contain it. Null text is still forwarded but is not reported, which keeps
            // the @NonNull parameter of onCommitText.
            if (commitTextListener != null) {
                if (text != null) {
                    commitTextListener.onCommitText(text);
                }
            }
            return super.commitText(text, newCursorPosition);
        }
    }

    public interface CommitTextListener {
        void onCommitText(@NonNull CharSequence s);
    }
}
