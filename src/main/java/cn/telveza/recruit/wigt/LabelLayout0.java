/*
 * A rounded label chip, inflated from layout_lable_0, that shows either an "add" entry or a
 * checkable item. Styled attributes set its first text and colour. The constructor preloads two
 * backgrounds and two icons, which check() swaps in for each state. toggleCheck flips the stored
 * flag, redraws through check() and reports the new value to an optional listener. The left and
 * right icon helpers share the TextView's compound drawables, so setting one side clears the
 * others.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;

public class LabelLayout0 extends RelativeLayout {
    public LabelLayout0(Context context) {
        this(context, null);
    }

    public LabelLayout0(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout0(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs from every constructor, so labelTv, labelContainer and the four drawables are set
     * before any public method can run. The attribute colour is applied only together with a
     * non-empty label; otherwise the layout's own colour stays.
     */
    private void initView(Context mContext, @Nullable AttributeSet attrs) {
        View view = inflate(mContext, R.layout.layout_lable_0, this);
        labelTv = view.findViewById(R.id.label_tv);
        labelContainer = view.findViewById(R.id.label_rl);

        if (attrs != null) {
            // Values are read by styleable index (1 for the text, 2 for the colour, default
            // #656565) and copied out before recycle().
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.LabelLayout0);
            String label = ta.getString(1);
            int labelTextColor = ta.getColor(2, Color.parseColor("#656565"));
            ta.recycle();
            if (!TextUtils.isEmpty(label)) {
                setLabelText(label);
                setTextColor(labelTextColor);
            }
        }

        // The same Drawable instances are reused on every check() call instead of being loaded
        // each time.
        blueBg = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.common_rounded_blue_15, mContext.getTheme());
        whiteBg = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.common_rounded_white_15, mContext.getTheme());
        addIcon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.left_add_icon, mContext.getTheme());
        checkIcon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.right_check_icon, mContext.getTheme());
    }

    public void setTextColor(Context context, @ColorRes int id) {
        labelTv.setTextColor(context.getResources().getColor(id));
    }

    public void setTextColor(@ColorInt int colorId) {
        labelTv.setTextColor(colorId);
    }

    public void setTextColor(String colorId) {
        labelTv.setTextColor(Color.parseColor(colorId));
    }

    /**
     * 0：添加 其他：可选中项
     *
     * @param tag     标签状态
     * @param isCheck 是否选中
     */
    public void check(int tag, boolean isCheck) {
        // LABEL_TAG_ADD shows the add icon on a white background and leaves checked and the text
        // colour untouched. Any other tag stores isCheck and shows either white text, check icon
        // and blue background, or dark text, no icon and white background.
        if (tag == LABEL_TAG_ADD) {
            drawableLeftDrawable(addIcon);
            drawableRightDrawable(null);
            setLabelBg(whiteBg);
        } else {
            checked = isCheck;
            drawableLeftDrawable(null);
            setTextColor(getContext(), checked ? R.color.common_white_text_color : R.color.common_dark_text_color);
            if (checked) {
                drawableRightDrawable(checkIcon);
                setLabelBg(blueBg);
            } else {
                drawableRightDrawable(null);
                setLabelBg(whiteBg);
            }
        }
    }

    public void drawableLeftRes(@DrawableRes int drawableRes) {
        drawableLeftDrawable(ResourcesCompat.getDrawable(getResources(), drawableRes, getContext().getTheme()));
    }

    /**
     * null removes only the left drawable and keeps the other three sides. A non-null drawable is
     * sized to its intrinsic bounds and becomes the only compound drawable, clearing top, right
     * and bottom.
     */
    public void drawableLeftDrawable(Drawable d) {
        if (d == null) {
            Drawable[] drawables = labelTv.getCompoundDrawables();
            labelTv.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
            // The loop scans the array read before the left side was cleared, so when the removed
            // left drawable was the only one present, the 5dp padding stays.
            boolean hasPadding = false;
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    hasPadding = true;
                    break;
                }
            }
            labelTv.setCompoundDrawablePadding(hasPadding ? ConvertUtils.dp2px(5f) : 0);
        } else {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            labelTv.setCompoundDrawables(d, null, null, null);
            labelTv.setCompoundDrawablePadding(ConvertUtils.dp2px(5f));
        }
    }

    public void drawableRightRes(@DrawableRes int drawableRes) {
        drawableRightDrawable(ResourcesCompat.getDrawable(getResources(), drawableRes, getContext().getTheme()));
    }

    /**
     * Mirrors drawableLeftDrawable for the right side: null clears just the right drawable, while
     * a non-null one replaces all four sides.
     */
    public void drawableRightDrawable(Drawable d) {
        if (d == null) {
            Drawable[] drawables = labelTv.getCompoundDrawables();
            labelTv.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            boolean hasPadding = false;
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    hasPadding = true;
                    break;
                }
            }
            labelTv.setCompoundDrawablePadding(hasPadding ? ConvertUtils.dp2px(5f) : 0);
        } else {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            labelTv.setCompoundDrawables(null, null, d, null);
            labelTv.setCompoundDrawablePadding(ConvertUtils.dp2px(5f));
        }
    }

    public void setTextMaxEms(int maxEms) {
        labelTv.setMaxEms(maxEms);
        labelTv.setLines(1);
        labelTv.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Null or empty text is ignored, so the previous label stays shown.
     */
    public void setLabelText(String label) {
        if (!TextUtils.isEmpty(label)) {
            labelTv.setText(label);
        }
    }

    public void setLabelBg(@DrawableRes int id) {
        setLabelBg(ResourcesCompat.getDrawable(getResources(), id, getContext().getTheme()));
    }

    public void setLabelBg(Drawable bgDrawable) {
        labelContainer.setBackground(bgDrawable);
    }

    /**
     * Only LABEL_TAG_ITEM toggles; other values do nothing and the listener is not called.
     * Example: checked is false, status is 1, so checked becomes true, check(1, true) shows the
     * blue selected look, then listener.check(true) runs.
     */
    public void toggleCheck(int status, ItemCheckListener checkListener) {
        if (status == LABEL_TAG_ITEM) {
            checked = !checked;
            check(status, checked);
            if (checkListener != null) {
                checkListener.check(checked);
            }
        }
    }

    /**
     * The cast needs the container's layout params to be MarginLayoutParams; requestLayout makes
     * the zero margins take effect.
     */
    public void clearItemMargin() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) labelContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        labelContainer.requestLayout();
    }

    public void setItemMargin(int left, int top, int right, int bottom) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) labelContainer.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
    }

    public void setBgDrawable(Drawable drawable) {
        labelContainer.setBackground(drawable);
    }

    public void setInnerTextPadding(int left, int top, int right, int bottom) {
        labelTv.setPadding(left, top, right, bottom);
    }


    public interface ItemCheckListener {
        void check(boolean checked);
    }

    /**
     * Selection state of an item label, written by check() for non-add tags and flipped by
     * toggleCheck().
     */
    private boolean checked;
    private TextView labelTv;
    private RelativeLayout labelContainer;
    private Drawable blueBg;
    private Drawable whiteBg;
    private Drawable addIcon;
    private Drawable checkIcon;

    /**
     * Tag values for check() and toggleCheck(): 0 is the add entry, 1 a checkable item.
     */
    public static final int LABEL_TAG_ADD = 0;
    public static final int LABEL_TAG_ITEM = 1;

    private int pendingTag;
    private int pendingColor;
}
