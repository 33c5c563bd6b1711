/*
 * An EditText that, at construction, appends an ExceptEmojiInputFilter and an
 * EditTextNoCcharacterInputFilter after any filters already set. The emoji filter instance is kept
 * in a field and can be fetched with getEmojiInputFilter.
 */
package cn.telveza.recruit.wigt.clearedittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.telveza.recruit.wigt.ExceptEmojiInputFilter;

public class NoEmojiEditText
        extends AppCompatEditText {
    ExceptEmojiInputFilter emojiFilter = new ExceptEmojiInputFilter();

    public NoEmojiEditText(Context context) {
        // The constructors chain down to the three-argument one, so every path installs the
        // filters.
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusableInTouchMode(true);
        // Filters from the layout, such as maxLength, stay first in the array; one existing filter
        // plus these two gives an array of three.
        addInputFilter(emojiFilter, new EditTextNoCcharacterInputFilter());
    }

    /**
     * Copies the old filters, then the new ones, into a fresh array, because setFilters replaces
     * the whole array.
     */
    public void addInputFilter(InputFilter... inputFilter) {
        if (inputFilter == null || inputFilter.length < 1) return;
        InputFilter[] newFilters = getFilters();
        if (newFilters != null && newFilters.length > 0) {
            InputFilter[] oldFilters = newFilters;
            newFilters = new InputFilter[oldFilters.length + inputFilter.length];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
            System.arraycopy(inputFilter, 0, newFilters, oldFilters.length, inputFilter.length);
        } else newFilters = inputFilter;
        setFilters(newFilters);
    }

    public ExceptEmojiInputFilter getEmojiInputFilter() {
        return emojiFilter;
    }
}
