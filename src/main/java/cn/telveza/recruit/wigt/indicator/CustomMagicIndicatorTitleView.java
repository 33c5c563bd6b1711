/*
 * A MagicIndicator text title whose selected state is shown by colour and fake bold text, while
 * page-slide progress scales the whole view. CommIndicatorHelper.commStyle1 creates one per title
 * and sets its text, pixel size, minScale, end margin and both colours before handing it to the
 * navigator. onSelected and onDeselected switch colour and boldness together. onEnter and onLeave
 * scale linearly between minScale and 1.
 */
package cn.telveza.recruit.wigt.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomMagicIndicatorTitleView extends CommonPagerTitleView {
    private TextView titleText;
    protected int mNormalColor;
    protected int mSelectedColor;
    private float minScale = 0.9f;
    private View rootView;

    public CustomMagicIndicatorTitleView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comm_title, null);
        titleText = rootView.findViewById(R.id.tv_horn_content);
        setContentView(rootView);
    }

    private void applySelectionState(int index, boolean selected) {
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleText.setTextColor(mNormalColor);
        // Boldness follows selection: it is cleared here and set in onSelected.
        titleText.getPaint().setFakeBoldText(false);
        applySelectionState(index, false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With the 0.82 minScale set by commStyle1 and enterPercent 0.5, the scale is 0.82 + 0.18
        // × 0.5 = 0.91.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps full size. At leavePercent 1 with minScale 0.82, the title ends at
        // 0.82.
        setScaleX(minScale + (1 - minScale) * (1 - leavePercent));
        setScaleY(minScale + (1 - minScale) * (1 - leavePercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleText.setTextColor(mSelectedColor);
        titleText.getPaint().setFakeBoldText(true);
        applySelectionState(index, true);
    }


    public void setText(String text) {
        titleText.setText(text);
    }

    public void setTextSize(int textSize) {
        titleText.setTextSize(textSize);
    }

    /**
     * commStyle1 passes a CharSequence, so its titles come through this overload and keep any
     * spans.
     */
    public void setText(CharSequence text) {
        titleText.setText(text);
    }

    /**
     * commStyle1 calls this with COMPLEX_UNIT_PX and the int from getDimensionPixelSize, so the
     * size is in raw pixels.
     */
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
     * commStyle1's 25 dp end margin is applied through setMarginEnd. All three margin setters
     * change the params in place without requesting layout.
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
