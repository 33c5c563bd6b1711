/*
 * Text field that installs an emoji-excluding filter and a second character filter at
 * construction, appending them after any filters it already has, and keeps the emoji filter in a
 * field so callers can reach that same instance.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 表情输入过滤
 */
public class NoEmojiEditText extends AppCompatEditText {

    /**
     * Field initializers run after the superclass constructor returns and before the rest of the
     * constructor body, so this is already non-null when the three-argument constructor passes it
     * on.
     */
    ExceptEmojiInputFilter emojiInputFilter = new ExceptEmojiInputFilter();

    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusableInTouchMode(true);
        addInputFilter(emojiInputFilter
                , new EditTextNoCcharacterInputFilter());
    }

    /**
     * New filters go after the existing ones. For example, one filter set from XML plus these two
     * gives a three-element array with the XML filter first. Null or empty input does nothing.
     */
    public void addInputFilter(InputFilter... inputFilters) {
        if (inputFilters == null || inputFilters.length < 1) {
            return;
        }

        InputFilter[] preInputFilters = getFilters();
        if (preInputFilters != null && preInputFilters.length > 0) {
            InputFilter[] values = new InputFilter[preInputFilters.length + inputFilters.length];
            System.arraycopy(preInputFilters, 0, values, 0, preInputFilters.length);
            System.arraycopy(inputFilters, 0, values, preInputFilters.length, inputFilters.length);

            setFilters(values);
        } else {
            setFilters(inputFilters);
        }
    }

    public ExceptEmojiInputFilter getEmojiInputFilter() {
        return emojiInputFilter;
    }
}
