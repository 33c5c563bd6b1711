/*
 * Builds a compound widget by inflating a RelativeLayout that holds an icon, a description text
 * and a red-dot marker. It then fills that layout from the CommIconTextLayout XML attributes and
 * adds it so it fills this FrameLayout. The constructors chain to the three-argument one, which
 * does all setup once, so the child view fields are set before any public setter can run. The
 * setters afterwards only change those child views in place.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;

/**
 * 常用的icon+文字组合
 */

public class CommIconTextLayout extends FrameLayout {
    /**
     * Kept for inflation and resource lookups in the setup method; it is the same context passed
     * to the super constructor.
     */
    private final Context context;
    //图标
    private ImageView iconView;
    //描述
    private TextView descView;

    private ImageView redDotView;

    public CommIconTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommIconTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommIconTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateAndApplyAttributes(attrs);
    }

    private void inflateAndApplyAttributes(@Nullable AttributeSet attrs) {
        // Inflated with no parent, so the root's own layout params are discarded; the root is
        // attached at the end with match-parent params instead.
        RelativeLayout relativeLayout = (RelativeLayout) View.inflate(context, R.layout.comm_icon_text_layout, null);
        iconView = relativeLayout.findViewById(R.id.icon_iv);
        descView = relativeLayout.findViewById(R.id.desc_tv);
        redDotView=relativeLayout.findViewById(R.id.red_dot_iv);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommIconTextLayout);

        // Defaults when an attribute is absent: a shape drawable, a 20dp square icon, font_size_11
        // text, common_dark_text_color, and a hidden red dot.
        int iconResId = typedArray.getResourceId(R.styleable.CommIconTextLayout_civ_icon, R.drawable.icon_text_default_shape);
        int iconWidth = typedArray.getDimensionPixelSize(R.styleable.CommIconTextLayout_civ_iconWidth, ConvertUtils.dp2px(20));
        int iconHeight = typedArray.getDimensionPixelSize(R.styleable.CommIconTextLayout_civ_iconHeight, ConvertUtils.dp2px(20));
        String desc = typedArray.getString(R.styleable.CommIconTextLayout_civ_desc);
        // getDimension returns pixels, which is why the size is later applied with COMPLEX_UNIT_PX
        // rather than sp.
        float textSize = typedArray.getDimension(R.styleable.CommIconTextLayout_civ_descSize, context.getResources().getDimension(R.dimen.font_size_11));
        int colorValue = typedArray.getColor(R.styleable.CommIconTextLayout_civ_descColor, context.getResources().getColor(R.color.common_dark_text_color));

        boolean redVisible=typedArray.getBoolean(R.styleable.CommIconTextLayout_civ_redDotVisibility,false);
        // Recycled only after every value has been read, because a TypedArray must not be read
        // after recycle.
        typedArray.recycle();

        iconView.setImageResource(iconResId);
        // Replaces whatever params the inflated layout gave the icon, so only horizontal centering
        // is kept and any other rule from the XML layout is dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        iconView.setLayoutParams(layoutParams);

        // A missing attribute yields null, which is shown as empty text.
        descView.setText(TextUtils.isEmpty(desc) ? "" : desc);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        descView.setTextColor(colorValue);

        // INVISIBLE rather than GONE keeps the dot's space in the layout while it is hidden.
        redDotView.setVisibility(redVisible?View.VISIBLE:View.INVISIBLE);

        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(relativeLayout, parentParams);
    }

    public void setDesc(String text) {
        descView.setText(text);
    }

    /**
     * The size is applied before the text; unit is a TypedValue unit such as COMPLEX_UNIT_SP.
     */
    public void setDesc(String text, int unit, float textSize) {
        descView.setTextSize(unit, textSize);
        descView.setText(text);
    }

    public void setDesc(@StringRes int textId) {
        descView.setText(textId);
    }

    public void setDescTextColor(int colorInt) {
        descView.setTextColor(colorInt);
    }

    /**
     * Unlike the unit-taking overload, this value is always read as raw pixels.
     */
    public void setDescTextSize(float textSize) {
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * A null drawable is ignored and leaves the current icon in place, whereas setIcon(int)
     * applies any id directly.
     */
    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Builds fresh params with a single rule, so this drops the centering set at construction
     * unless verb is CENTER_HORIZONTAL. For example, verb ALIGN_PARENT_LEFT with subject
     * RelativeLayout.TRUE pins the icon to the left.
     */
    public void setIconLayoutParam(int width, int height, int verb, int subject) {
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width, height);
        iconParams.addRule(verb, subject);
        iconView.setLayoutParams(iconParams);
    }


    /**
     * Mutates the existing params in place, so any rule set earlier is kept, and requestLayout
     * applies the new size. The params are never null here because setup always assigns them.
     */
    public void setIconHeight(int iconHeight) {
        iconView.getLayoutParams().height = iconHeight;
        iconView.requestLayout();
    }

    public void setIconWidth(int iconWidth) {
        iconView.getLayoutParams().width = iconWidth;
        iconView.requestLayout();
    }

    public void setRedDotVisible(boolean visible){
        redDotView.setVisibility(visible?VISIBLE:INVISIBLE);
    }
}
