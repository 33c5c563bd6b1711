/*
 * Builds a row from comm_item_layout_1 with a leading icon, a start label, end text and an
 * optional end arrow. The constructor reads the styled attributes and always applies the start
 * text. Icon, end text, hint and arrow are applied only when the mode attribute is the default 0.
 * The public setters then change each part directly, in pixels or by resource id.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.telveza.recruit.R;

public class CommItemLayout1 extends FrameLayout {

    /**
     * Only this mode is handled; any other value skips the icon and end-area setup below.
     */
    private static final int MODE_DEFAULT = 0;

    private Context context;
    private ImageView fileIconIv;
    private TextView startTv;
    private TextView endTv;
    private ImageView endIv;


    public CommItemLayout1(@NonNull Context context) {
        this(context, null);
    }

    public CommItemLayout1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommItemLayout1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // With a null parent, the root element's layout attributes from XML are not applied.
        // addView at the end gives it FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_item_layout_1, null);
        fileIconIv = (ImageView) view.findViewById(R.id.file_icon_iv);
        startTv = (TextView) view.findViewById(R.id.start_tv);
        endTv = (TextView) view.findViewById(R.id.end_tv);
        endIv = (ImageView) view.findViewById(R.id.end_iv);

        // Attributes are read by index, so each index must match the order in
        // R.styleable.CommItemLayout1.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommItemLayout1);
        Drawable startIconDrawable = ta.getDrawable(4);
        String textStart = ta.getString(5);
        String textEndHint = ta.getString(0);
        int mode = ta.getInteger(3, MODE_DEFAULT);
        String textEnd = ta.getString(2);
        // The end arrow shows unless the attribute turns it off.
        boolean showEndIcon = ta.getBoolean(1, true);
        ta.recycle();

        // Applied before the mode check, so the start label is set in every mode.
        setStartText(textStart);
        //模式
        if (mode == MODE_DEFAULT) {
            // A missing drawable attribute gives null, which clears the icon view.
            fileIconIv.setImageDrawable(startIconDrawable);
            startTv.setText(textStart);
            endTv.setVisibility(View.VISIBLE);
            setEndHintText(textEndHint);
            setEndText(textEnd);
            // INVISIBLE keeps the arrow's space, so end text keeps the same place whether or not
            // the arrow shows.
            endIv.setVisibility(showEndIcon ? View.VISIBLE : View.INVISIBLE);
        }

        addView(view);
    }

    public void setEndHintText(String hintStr) {
        endTv.setHint(hintStr);
    }

    public void setEndHintText(@StringRes int hintRes) {
        endTv.setHint(hintRes);
    }

    public void setEndText(String text) {
        endTv.setText(text);
    }

    public void setEndText(@StringRes int textRes) {
        endTv.setText(textRes);
    }

    public void setEndTextColor(@ColorInt int textColor) {
        endTv.setTextColor(textColor);
    }

    public void setEndTextColor(ColorStateList textColor) {
        endTv.setTextColor(textColor);
    }

    /**
     * Resolves the dimension resource to pixels; the float overload takes pixels.
     */
    public void setEndTextSize(@DimenRes int textSize) {
        endTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setEndTextSize(float textSize) {
        endTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setStartIconDrawable(Drawable startIconDrawable) {
        fileIconIv.setImageDrawable(startIconDrawable);
    }

    /**
     * The int is a drawable resource id, loaded by the ImageView.
     */
    public void setStartIconDrawable(@DrawableRes int drawableRes) {
        fileIconIv.setImageResource(drawableRes);
    }

    public void setStartText(String text) {
        startTv.setText(text);
    }

    public void setStartText(@StringRes int textRes) {
        startTv.setText(textRes);
    }

    public void setStartTextColor(@ColorInt int textColor) {
        startTv.setTextColor(textColor);
    }

    public void setStartTextColor(ColorStateList textColor) {
        startTv.setTextColor(textColor);
    }

    /**
     * The int is a dimension resource id, resolved to pixels; the float overload takes pixels.
     */
    public void setStartTextSize(@DimenRes int textSize) {
        startTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setStartTextSize(float textSize) {
        startTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
