/*
 * An AppCompatEditText that installs two InputUtil filters, noEmojiInputFilter and
 * specialLetterInputFilter, at construction. They are appended after any filters the view already
 * holds. The one- and two-argument constructors chain to the three-argument one, so the filters
 * are added however the view is created.
 */
package cn.telveza.recruit.wigt.edit;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.telveza.recruit.util.InputUtil;

public class NoEmojiEditText extends AppCompatEditText {


    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    /**
     * Appends the given filters after the current ones instead of replacing them, so existing
     * filters, such as a length filter from android:maxLength, still run first. With 2 existing
     * and 2 new filters, the result holds 4 in that order. A null or empty argument leaves the
     * filters unchanged.
     */
    public void addInputFilter(InputFilter... inputFilter) {
        if (inputFilter == null || inputFilter.length < 1) {
            return;
        }
        InputFilter[] filters = getFilters();
        if (filters != null && filters.length > 0) {
            InputFilter[] resFilters = new InputFilter[filters.length + inputFilter.length];
            System.arraycopy(filters, 0, resFilters, 0, filters.length);
            System.arraycopy(inputFilter, 0, resFilters, filters.length, inputFilter.length);
            setFilters(resFilters);
        } else {
            setFilters(inputFilter);
        }
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets a touch give the field focus, so the keyboard can be brought up by tapping it.
        setFocusableInTouchMode(true);

        addInputFilter(InputUtil.noEmojiInputFilter(), InputUtil.specialLetterInputFilter());


    }


}
