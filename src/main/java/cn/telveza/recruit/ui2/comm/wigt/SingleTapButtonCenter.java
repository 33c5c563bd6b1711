/*
 * Works the same way as SingleSelectionButton but inflates single_selection_button_center instead.
 * It reads the same three attributes, text, background and drop-down start margin, at
 * construction, and exposes setters for the icon, text, background and text colour.
 */
package cn.telveza.recruit.ui2.comm.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;

public class SingleTapButtonCenter extends FrameLayout {
    private RelativeLayout parentRl;
    private TextView titleTv;
    private ImageView dropDownIv;
    private final Context context;

    public SingleTapButtonCenter(Context context) {
        this(context, null);
    }

    public SingleTapButtonCenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTapButtonCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout(attrs);
    }

    private void initLayout(AttributeSet attrs) {
        View root = View.inflate(context, R.layout.single_selection_button_center, this);
        parentRl = root.findViewById(R.id.parentRl);
        titleTv = root.findViewById(R.id.text_tv);
        dropDownIv = root.findViewById(R.id.drop_down_iv);
        // Shares the SingleSelectionButton styleable.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SingleSelectionButton);
        String btnText = typedArray.getString(R.styleable.SingleSelectionButton_ssb_b_text);
        Drawable bgColor = typedArray.getDrawable(R.styleable.SingleSelectionButton_ssb_a_background);
        // Without the attribute the margin is 5dp converted to pixels. With no attrs at all, as
        // when built in code, the text stays empty and the background is untouched.
        int dropDownPadding = typedArray.getDimensionPixelSize(R.styleable.SingleSelectionButton_ssb_c_drop_down_padding, ConvertUtils.dp2px(5));
        typedArray.recycle();
        titleTv.setText(btnText);
        if (null != bgColor) {
            parentRl.setBackground(bgColor);
        }
        //设置内边距，margin
        RelativeLayout.LayoutParams dropDownIvLayoutParams = (RelativeLayout.LayoutParams) dropDownIv.getLayoutParams();
        dropDownIvLayoutParams.setMarginStart(dropDownPadding);
        dropDownIv.setLayoutParams(dropDownIvLayoutParams);
    }

    public void setDropDownIv(int resId) {
        dropDownIv.setImageResource(resId);
    }

    public void setText(String title) {
        titleTv.setText(title);
    }

    /**
     * This overload takes a Drawable rather than an int colour and targets parentRl. A null
     * drawable leaves the current background in place, and View.setBackgroundColor(int) still
     * reaches the outer FrameLayout.
     */
    public void setBackgroundColor(Drawable drawable) {
        if (null != drawable) {
            parentRl.setBackground(drawable);
        }
    }

    public void setTextColor(int color) {
        titleTv.setTextColor(color);
    }
}
