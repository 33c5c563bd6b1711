/*
 * Builds a heading block from comm_big_label: a large title, a smaller description row and an
 * optional letter counter. The three-argument constructor inflates the layout into this
 * FrameLayout and reads the styled attributes. It then applies them through the public setters, so
 * the XML and the code paths set the same views. The counter is shown only when a non-zero counter
 * color is given, and setLetterCount passes that color to TextViewUtil on every update.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.TextViewUtil;

public class CommBigLabelLayout extends FrameLayout {

    private TextView bigLabelTv;
    private TextView descLabelTv;
    private TextView letterCountTv;
    private LinearLayout descLabelLl;
    /**
     * Doubles as the on/off switch for the counter, since 0 means the attribute was not set.
     */
    private int letterCountColor;
    /**
     * Kept because initView runs from the constructor and inflates with it before any other state
     * exists.
     */
    private final Context context;

    public CommBigLabelLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommBigLabelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommBigLabelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // Passing this with attachToRoot true puts the layout's children straight into this
        // FrameLayout, so the XML root's layout attributes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_big_label, this, true);
        bigLabelTv = (TextView) view.findViewById(R.id.big_label_tv);
        descLabelTv = (TextView) view.findViewById(R.id.desc_label_tv);
        letterCountTv = (TextView) view.findViewById(R.id.letter_count_tv);
        descLabelLl = (LinearLayout) view.findViewById(R.id.desc_label_ll);
        // Values are read by position in the styleable array, so each index must match the order
        // of attributes in R.styleable.CommBigLabelLayout.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommBigLabelLayout);
        String textBigLabel = ta.getString(0);
        // The title size defaults to 25dp in pixels, for example 75px on a 3x density screen.
        int textBigLabelSize = ta.getDimensionPixelSize(2, ConvertUtils.dp2px(25.0F));
        int textBigLabelColor = ta.getColor(1, context.getResources().getColor(R.color.common_dark_text_color));
        String textDescLabel = ta.getString(4);
        // Size and margin defaults come from dimension resources as whole pixels, matching
        // getDimensionPixelSize for values that are set.
        int textDescLabelSize = ta.getDimensionPixelSize(6, context.getResources().getDimensionPixelOffset(R.dimen.font_size_13));
        int textDescLabelMarginTop = ta.getDimensionPixelSize(3, context.getResources().getDimensionPixelOffset(R.dimen.common_padding_20));
        int textDescLabelColor = ta.getColor(5, context.getResources().getColor(R.color.common_gray_text_color));

        // A default of 0 lets the visibility check below tell an absent color from a real one.
        letterCountColor = ta.getColor(7, 0);

        // The TypedArray is recycled only after the last read; any read after this point is
        // invalid.
        ta.recycle();

        setBigLabelText(textBigLabel);
        // The float cast selects the pixel overload. The int overload takes a dimension resource
        // id, not a size.
        setBigLabelTextSize((float) textBigLabelSize);
        setBigLabelTextColor(textBigLabelColor);

        setDescLabelText(textDescLabel);
        setDescLabelTextSize((float) textDescLabelSize);
        setDescLabelTextColor(textDescLabelColor);

        // Only a non-zero color shows the counter. INVISIBLE still keeps its
        // space in the row.
        letterCountTv.setVisibility(letterCountColor != 0 ? View.VISIBLE : View.INVISIBLE);
        // Draws the counter at zero so it has text before the first real update.
        setLetterCount(0);

        // The cast relies on descLabelLl sitting inside a LinearLayout in comm_big_label; another
        // parent type would throw here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descLabelLl.getLayoutParams();
        // Only the top margin comes from the attribute; the other three sides are reset to 0.
        params.setMargins(0, textDescLabelMarginTop, 0, 0);
        descLabelLl.setLayoutParams(params);
    }

    public void setBigLabelText(CharSequence text) {
        bigLabelTv.setText(text);
    }

    public void setBigLabelText(@StringRes int textRes) {
        bigLabelTv.setText(textRes);
    }

    public void setBigLabelTextColor(@ColorInt int textColor) {
        bigLabelTv.setTextColor(textColor);
    }

    public void setBigLabelTextColor(ColorStateList textColor) {
        bigLabelTv.setTextColor(textColor);
    }

    /**
     * The int is a dimension resource id, resolved to pixels before it is applied.
     */
    public void setBigLabelTextSize(@DimenRes int textSize) {
        bigLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setBigLabelTextSize(float textSize) {
        bigLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setDescLabelText(String text) {
        descLabelTv.setText(text);
    }

    public void setDescLabelText(@StringRes int textRes) {
        descLabelTv.setText(textRes);
    }

    public void setDescLabelTextColor(@ColorInt int textColor) {
        descLabelTv.setTextColor(textColor);
    }

    public void setDescLabelTextColor(ColorStateList textColor) {
        descLabelTv.setTextColor(textColor);
    }

    public void setDescLabelTextSize(float textSize) {
        descLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setDescLabelTextSize(@DimenRes int textSize) {
        descLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    /**
     * The color passed is the one read at inflation; with 0 the counter stays INVISIBLE, but the
     * view is still updated.
     */
    public void setLetterCount(int count) {
        TextViewUtil.updateLetterCount(context, letterCountTv, count, letterCountColor);
    }
}
