/*
 * Wraps an EditText with a "count/max" counter below it, inflated from comm_edit_text_layout. The
 * constructor reads hint, max length and colors, then installs a length filter and shows the
 * counter only when the max is above 0. A text watcher feeds the field's length into
 * setLetterCount after every edit. setLetterCount clamps the count to maxCount and colors only the
 * count part of the label.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;

import java.util.Locale;

public class CommEditTextLayout extends FrameLayout {
    /**
     * Gives labels such as "12/50"; the first number is the current count and the second is
     * maxCount.
     */
    private static final String countFormat = "%d/%d";
    private EditText contentEt;
    private TextView letterCountTv;
    private int maxCount;
    private int letterCountColor;
    private Context context;

    public CommEditTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_edit_text_layout, this, true);
        contentEt = (EditText) view.findViewById(R.id.content_et);
        letterCountTv = (TextView) view.findViewById(R.id.letter_count_tv);
        // Attributes are read by index, so each index must match the order in
        // R.styleable.CommEditTextLayout.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommEditTextLayout);
        String textHint = ta.getString(0);
        // This is 0 when the attribute is absent. The counter is then hidden and no length filter
        // is set below.
        maxCount = ta.getInt(2, 0);
        // The counter color and the typed text both default to common_dark_text_color when unset.
        letterCountColor = ta.getColor(1, context.getResources().getColor(R.color.common_dark_text_color));
        int editTextColor = ta.getColor(3, context.getResources().getColor(R.color.common_dark_text_color));
        ta.recycle();

        setContentEtHint(textHint);
        // With no max, any filters from the layout stay in place, since setContentMaxCount would
        // replace them all.
        if (maxCount > 0)
            setContentMaxCount(maxCount);
        contentEt.setTextColor(editTextColor);
        letterCountTv.setVisibility(maxCount > 0 ? View.VISIBLE : View.INVISIBLE);
        setLetterCount(0);

        // The counter tracks every change, including setContentEt calls from code, because
        // afterTextChanged fires for both.
        contentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null)
                    setLetterCount(s.length());
            }
        });
    }

    public String getContentEtString() {
        return contentEt.getText().toString();
    }

    public void setContentEt(String text) {
        contentEt.setText(text);
    }

    public void setContentEt(@StringRes int textId) {
        contentEt.setText(textId);
    }

    public void setContentEtHint(String textHint) {
        contentEt.setHint(textHint);
    }

    public void setContentEtHint(@StringRes int textHint) {
        contentEt.setHint(textHint);
    }

    /**
     * Replaces every input filter on the field. The maxCount field used by the counter is
     * updated too, and the counter is refreshed.
     */
    public void setContentMaxCount(int maxCount) {
        this.maxCount = maxCount;
        contentEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxCount)
        });
        // The current length is counted again so the label shows the new limit at once.
        setLetterCount(contentEt.getText().length());
    }

    public void setLetterCount(int count) {
        // Clamps to the limit: 60 characters with maxCount 50 shows "50/50". With maxCount 0 every
        // count becomes 0, giving "0/0".
        count = count > maxCount ? maxCount : count;
        try {
            // The default locale decides which digits are printed; the slash stays the same, so
            // the span bounds below still work.
            String countStr = String.format(Locale.getDefault(), countFormat, count, maxCount);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(letterCountColor);
            SpannableString spannableString = new SpannableString(countStr);
            // The span runs from 0 up to the slash, so in "12/50" only "12" takes letterCountColor
            // and "/50" keeps the view's own color.
            spannableString.setSpan(colorSpan, 0, countStr.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            letterCountTv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }
}
