/*
 * A MagicIndicator text title that stays bold at all times. Selection changes only its colour, and
 * page slides change only its size. onSelected and onDeselected switch between the stored selected
 * and normal colours. onEnter and onLeave scale the whole view linearly between minScale and 1.
 * Colours and minScale are read at each callback, so their setters take effect on the next
 * selection or scroll event.
 */
package cn.telveza.recruit.wigt.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomMagicIndicatorTitleBoldView extends CommonPagerTitleView {
    private TextView titleText;
    protected int mNormalColor;
    protected int mSelectedColor;
    private float minScale = 0.9f;
    private View rootView;

    public CustomMagicIndicatorTitleBoldView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comm_title, null);
        titleText = rootView.findViewById(R.id.tv_horn_content);
        // Fake bold is set once on the paint and never cleared by any method in this class, so
        // both selected and unselected titles draw bold.
        titleText.getPaint().setFakeBoldText(true);
        setContentView(rootView);
    }

    private void applySelectionState(int index, boolean selected) {
    }

    /**
     * Returns the stored colour, which is 0 until setSelectedColor is called.
     */
    public int getSelectedColor() {
        return mSelectedColor;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleText.setTextColor(mNormalColor);
        applySelectionState(index, false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With minScale 0.9 and enterPercent 0.5, the scale is 0.9 + 0.1 × 0.5 = 0.95. At
        // enterPercent 1 it reaches 1.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setScaleX(minScale + (1 - minScale) * (1 - leavePercent));
        setScaleY(minScale + (1 - minScale) * (1 - leavePercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleText.setTextColor(mSelectedColor);
        applySelectionState(index, true);
    }


    public void setText(String text) {
        titleText.setText(text);
    }

    /**
     * Size in sp. The two-argument overload takes an explicit TypedValue unit, such as
     * COMPLEX_UNIT_PX.
     */
    public void setTextSize(int textSize) {
        titleText.setTextSize(textSize);
    }

    /**
     * String arguments resolve to the String overload. Other CharSequence values, such as spanned
     * text, come here and keep their spans.
     */
    public void setText(CharSequence text) {
        titleText.setText(text);
    }

    public void setTextSize(int unit, int textSize) {
        titleText.setTextSize(unit, textSize);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Changes the params in place without requesting layout, so the margin applies on the next
     * layout pass.
     */
    public void setMarginStart(int left) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.setMarginStart(left);
    }

    public void setMarginEnd(int end) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.setMarginEnd(end);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
    }

}
