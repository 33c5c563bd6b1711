/*
 * Reduces TextWatcher's three callbacks to one: only the during-change callback acts, handing the
 * listener the watched EditText and its full text as a String.
 */
package cn.telveza.recruit.wigt.clearedittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher that passes each change of an EditText on as its whole current text.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextWatcherListener {
        void onTextChanged(EditText view, String text);
    }

    /**
     * Passed back with each change so one listener can serve several fields and tell them apart.
     */
    private final EditText view;
    private final TextWatcherListener listener;

    public TextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener must be non-null here; the start, before and count range arguments are
        // dropped.
        listener.onTextChanged(view, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
