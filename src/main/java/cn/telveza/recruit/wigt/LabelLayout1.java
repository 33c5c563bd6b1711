/*
 * A rounded label chip, inflated from layout_lable_1, with three looks: default, selected, and
 * deletable with a delete icon. setStatus stores the state and swaps background, text colour and
 * icon visibility. setDef, setSel and toggle all go through it, and isDef and isSel read the
 * stored state back. Styled attributes give the first text, colour and background, which last
 * until setStatus is first called.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;

public class LabelLayout1 extends RelativeLayout {
    public LabelLayout1(Context context) {
        this(context, null);
    }

    public LabelLayout1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs from every constructor. The attribute colour and background are applied only with a
     * non-empty label; if the background attribute is then missing, null is passed and clears the
     * container's background.
     */
    private void initView(Context mContext, @Nullable AttributeSet attrs) {
        View view = inflate(mContext, R.layout.layout_lable_1, this);
        labelTv = view.findViewById(R.id.label_tv);
        labelContainer = view.findViewById(R.id.label_rl);
        deleteIconIv = view.findViewById(R.id.delete_icon_iv);

        if (attrs != null) {
            // Styleable indices are 0 for the background, 1 for the text and 2 for the colour
            // (default #656565); all are read before recycle().
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.LabelLayout1);
            String label = ta.getString(1);
            int labelTextColor = ta.getColor(2, Color.parseColor("#656565"));
            Drawable labelBackground = ta.getDrawable(0);
            ta.recycle();
            if (!TextUtils.isEmpty(label)) {
                setLabelText(label);
                setTextColor(labelTextColor);
                setBgDrawable(labelBackground);
            }
        }

        // selBg and delBg come from the same resource but through separate getDrawable calls.
        defBg = ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_gray_30_special, getContext().getTheme());
        selBg = ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_light_blue_30, getContext().getTheme());
        delBg = ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_light_blue_30, getContext().getTheme());
    }

    public void setLabelBg(Drawable bgDrawable) {
        labelContainer.setBackground(bgDrawable);
    }

    public void setTextColor(@ColorInt int colorId) {
        labelTv.setTextColor(colorId);
    }

    public void setTextColor(Context context, @ColorRes int id) {
        labelTv.setTextColor(context.getResources().getColor(id));
    }

    public void setTextColor(String colorId) {
        labelTv.setTextColor(Color.parseColor(colorId));
    }

    /**
     * 0: 默认 1：选中 2：删除
     *
     * @param status 标签状态
     */
    public void setStatus(int status, OnClickListener listener) {
        // status is stored even for values other than 0, 1 and 2, which then change nothing
        // visible. The listener is attached to the delete icon only for LABEL_TAG_DEL; the other
        // states hide the icon but leave any earlier listener on it. Selected and deletable both
        // use main_blue_color text.
        this.status = status;
        if (status == LABEL_TAG_DEF) {
            setLabelBg(defBg);
            labelTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
            deleteIconIv.setVisibility(View.GONE);
        } else if (status == LABEL_TAG_SEL) {
            setLabelBg(selBg);
            labelTv.setTextColor(getResources().getColor(R.color.main_blue_color));
            deleteIconIv.setVisibility(View.GONE);
        } else if (status == LABEL_TAG_DEL) {
            setLabelBg(delBg);
            deleteIconIv.setVisibility(View.VISIBLE);
            labelTv.setTextColor(getResources().getColor(R.color.main_blue_color));
            deleteIconIv.setOnClickListener(listener);
        }
    }

    public void drawableLeftRes(@DrawableRes int drawableRes) {
        drawableLeftDrawable(ResourcesCompat.getDrawable(getResources(), drawableRes, getContext().getTheme()));
    }

    /**
     * null removes only the left drawable. A non-null drawable is sized to its intrinsic bounds
     * and replaces all four sides. The padding check scans the array read before the left side was
     * cleared.
     */
    public void drawableLeftDrawable(Drawable d) {
        if (d == null) {
            Drawable[] drawables = labelTv.getCompoundDrawables();
            labelTv.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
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
     * Same as drawableLeftDrawable, for the right side.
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

    /**
     * Passes a null listener, which setStatus only uses in the delete state.
     */
    public void setDef() {
        setStatus(LABEL_TAG_DEF, null);
    }

    public void setSel() {
        setStatus(LABEL_TAG_SEL, null);
    }

    /**
     * Caps the text at maxEms on a single line, ending longer text in an ellipsis.
     */
    public void setTextMaxEms(int maxEms) {
        labelTv.setMaxEms(maxEms);
        labelTv.setLines(1);
        labelTv.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Null or empty text leaves the previous label in place.
     */
    public void setLabelText(String label) {
        if (!TextUtils.isEmpty(label)) {
            labelTv.setText(label);
        }
    }

    public void setLabelBg(@DrawableRes int id) {
        setLabelBg(ResourcesCompat.getDrawable(getResources(), id, getContext().getTheme()));
    }

    /**
     * 切换状态
     */
    public void toggle() {
        // Only default and selected swap; a deletable label stays as it is. Example: status 0
        // calls setSel(), giving status 1, a light blue background and blue text.
        if (status == LABEL_TAG_DEF) {
            setSel();
        } else if (status == LABEL_TAG_SEL) {
            setDef();
        }
    }

    /**
     * A deletable label returns false from both isDef and isSel.
     */
    public boolean isDef(){
        return status == LABEL_TAG_DEF;
    }

    public boolean isSel(){
        return status == LABEL_TAG_SEL;
    }

    /**
     * Returns the TextView's current text, which is the layout's own text if setLabelText has only
     * had empty values.
     */
    public String getLabelText() {
        return labelTv.getText().toString();
    }

    /**
     * The cast needs MarginLayoutParams on the container; requestLayout applies the zero margins.
     */
    public void clearItemMargin() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) labelContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        labelContainer.requestLayout();
    }

    public void setItemMargin(int left, int top, int right, int bottom) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) labelContainer.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        labelContainer.requestLayout();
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
     * Starts as LABEL_TAG_DEF even before setStatus runs, so isDef() is true and the first
     * toggle() moves to selected.
     */
    private int status = LABEL_TAG_DEF;
    private TextView labelTv;
    private RelativeLayout labelContainer;
    private Drawable selBg;
    private Drawable defBg;
    /**
     * Status codes for setStatus: 0 default, 1 selected, 2 deletable.
     */
    public static final int LABEL_TAG_DEF = 0;
    public static final int LABEL_TAG_SEL = 1;
    public static final int LABEL_TAG_DEL = 2;

    private ImageView deleteIconIv;
    private Drawable delBg;
}
