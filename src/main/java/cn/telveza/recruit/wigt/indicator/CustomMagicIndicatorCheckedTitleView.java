/*
 * A MagicIndicator tab title built from an inflated layout around a CheckedTextView. onSelected
 * and onDeselected set the checked state and switch the text between the stored selected and
 * normal colours. onEnter and onLeave scale the whole view between minScale and 1 as a page slides
 * in or out. The colour and scale setters only store values, which are used at the next callback.
 */
package cn.telveza.recruit.wigt.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomMagicIndicatorCheckedTitleView extends CommonPagerTitleView {

    private CheckedTextView checkedText;
    protected int mNormalColor;
    protected int mSelectedColor;
    /**
     * Scale of a title that has fully left. The default is 0.9 unless setMinScale changes it.
     */
    private float minScale = 0.9f;
    private View rootView;

    public CustomMagicIndicatorCheckedTitleView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout's own root params are dropped. setContentView
        // then supplies the params that the margin setters cast to FrameLayout.LayoutParams.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_magic_indicator1, null);
        checkedText = rootView.findViewById(R.id.checkedTextView);
        setContentView(rootView);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Checked state and colour change together, so every selection change updates both.
        checkedText.setChecked(false);
        checkedText.setTextColor(mNormalColor);

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Linear from minScale at enterPercent 0 to 1 at enterPercent 1. With minScale 0.9 and
        // enterPercent 0.4, the scale is 0.9 + 0.1 × 0.4 = 0.94.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirror of onEnter: leavePercent 0 gives 1 and leavePercent 1 gives minScale. With 0.9
        // and 0.25, the scale is 0.9 + 0.1 × 0.75 = 0.975.
        setScaleX(minScale + (1 - minScale) * (1 - leavePercent));
        setScaleY(minScale + (1 - minScale) * (1 - leavePercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        checkedText.setChecked(true);
        checkedText.setTextColor(mSelectedColor);
    }


    public void setText(String text) {
        checkedText.setText(text);
    }

    /**
     * Without a unit, the size is taken in sp, as TextView.setTextSize(float) does.
     */
    public void setTextSize(float textSize) {
        checkedText.setTextSize(textSize);
    }

    public void setTextSize(int unit, float textSize) {
        checkedText.setTextSize(unit, textSize);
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
     * Changes the params in place without setLayoutParams or requestLayout, so the margin is
     * picked up only on the next layout pass.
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
