/*
 * Builds a pager tab title that pairs a text label with a corner number badge, set once from the
 * constructor and hidden when it is zero. Selection callbacks switch the label between the normal
 * and selected colours and toggle fake bold. Scroll callbacks scale the whole title between
 * minScale and full size. Both colours default to 0, a fully transparent colour, so callers set
 * them before the navigator first selects or deselects a title.
 */
package cn.telveza.recruit.wigt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@SuppressLint("ViewConstructor")
public class RightTopNumberIndicatorTitleView extends CommonPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    private TextView contentTextView, numberTextView;
    private View rootView;

    /**
     * Final and only read in initView, so the badge shows the construction-time number for the
     * life of the view.
     */
    private final int rightTopNumber;
    /**
     * Scale of a fully unselected title; onEnter and onLeave interpolate between this and 1.0.
     */
    private float minScale = 0.9f;

    public RightTopNumberIndicatorTitleView(Context context, int rightTopNumber) {
        super(context);
        this.rightTopNumber = rightTopNumber;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching and then passed to setContentView; the margin setters cast
        // the layout params it receives there to FrameLayout.LayoutParams.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comm_title, this, false);
        contentTextView = rootView.findViewById(R.id.tv_horn_content);
        numberTextView = rootView.findViewById(R.id.rightTopTv);
        numberTextView.setText(String.valueOf(rightTopNumber));
        // Comparing the decimal text with "0" is the same as testing the number for zero, so
        // negative numbers still show the badge.
        boolean isNumberZero = TextUtils.equals(String.valueOf(rightTopNumber), "0");
        // INVISIBLE rather than GONE keeps the badge's space, so the label sits in the same place
        // whether or not a number shows.
        numberTextView.setVisibility(isNumberZero ? INVISIBLE : VISIBLE);
        setContentView(rootView);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        contentTextView.setTextColor(mNormalColor);
        contentTextView.getPaint().setFakeBoldText(false);
        notifySelectionChanged(index, false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Grows linearly from minScale to 1.0 as the title comes into selection; with minScale 0.9
        // and enterPercent 0.5, scale = 0.9 + 0.1 × 0.5 = 0.95.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse of onEnter: leavePercent 0 gives 1.0 and 1 gives minScale, so 0.5 with
        // minScale 0.9 gives 1.0 − 0.1 × 0.5 = 0.95.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        contentTextView.setTextColor(mSelectedColor);
        contentTextView.getPaint().setFakeBoldText(true);
        notifySelectionChanged(index, true);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        ((FrameLayout.LayoutParams) rootView.getLayoutParams()).setMargins(left, top, right, bottom);
    }

    public void setMarginEnd(int end) {
        ((FrameLayout.LayoutParams) rootView.getLayoutParams()).setMarginEnd(end);
    }

    public void setMarginStart(int start) {
        ((FrameLayout.LayoutParams) rootView.getLayoutParams()).setMarginStart(start);
    }

    /**
     * No range check; the value applies from the next onEnter or onLeave call, and a value above 1
     * makes leaving titles grow instead of shrink.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setText(String text) {
        contentTextView.setText(text);
    }

    public void setTextSize(int textSize) {
        contentTextView.setTextSize(textSize);
    }

    public void setText(CharSequence text) {
        contentTextView.setText(text);
    }

    public void setTextSize(int unit, int textSize) {
        contentTextView.setTextSize(unit, textSize);
    }

    private void notifySelectionChanged(int index, boolean selected) {
    }

}
