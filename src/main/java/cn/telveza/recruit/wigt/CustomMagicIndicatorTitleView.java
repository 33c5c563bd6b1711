/*
 * A MagicIndicator pager tab that inflates layout_comm_title and shows its text in
 * tv_horn_content. During a swipe, onEnter and onLeave scale the whole tab between 0.9 and full
 * size. onSelected and onDeselected switch the text color and fake bold. The tab at index 1 also
 * has its text replaced by a two-color span. Call setSelectedColor and setNormalColor before the
 * first selection callback, because both colors start at 0, which is fully transparent.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomMagicIndicatorTitleView extends CommonPagerTitleView {
    private TextView contentTextView;
    /**
     * Color used while selected. It stays 0 (transparent) until setSelectedColor is called.
     */
    protected int mSelectedColor;
    /**
     * Color used while not selected. It stays 0 (transparent) until setNormalColor is called.
     */
    protected int mNormalColor;


    public void setSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    public void setNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    /**
     * Scale of a fully left tab. onEnter and onLeave interpolate between this value and 1.0.
     */
    private float minScale = 0.9f;

    private void initView(Context context) {
        // Inflated with no parent, then handed to setContentView, which attaches it to this tab.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_comm_title, null);
        contentTextView = itemView.findViewById(R.id.tv_horn_content);
        setContentView(itemView);
    }

    public CustomMagicIndicatorTitleView(Context context) {
        super(context);
        initView(context);
    }


    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // enterPercent runs from 0 to 1 while entering: 0.5 gives 0.9 + 0.1 × 0.5 = 0.95, and 1
        // gives full size.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse of onEnter: 1.0 at leavePercent 0, shrinking to 0.9 at leavePercent 1.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        contentTextView.setTextColor(mSelectedColor);
        contentTextView.getPaint().setFakeBoldText(true);
        // Runs after the base color is set, so for index 1 the spans override that color on their
        // ranges.
        updateTabStyle(index, true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        contentTextView.setTextColor(mNormalColor);
        contentTextView.getPaint().setFakeBoldText(false);
        updateTabStyle(index, false);
    }

    /**
     * Only index 1 is restyled. Index 0 and every other index keep whatever text was set through
     * setText.
     */
    private void updateTabStyle(int index, boolean isSelect) {
        switch (index) {
            case 0:

                break;
            case 1:
                // Built fresh on every call, so any earlier setText on this tab is overwritten on
                // each selection change.
                SpannableString hotTxt = new SpannableString("热门top");
                if (isSelect) {
                    // Range 2 to 5 covers the last three characters and range 0 to 2 the first
                    // two, each with its own fixed color.
                    hotTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#EC5942")), 2, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    hotTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // When deselected, only the last three characters get a fixed color. The first
                    // two fall back to mNormalColor set in onDeselected.
                    hotTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 2, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                contentTextView.setText(hotTxt);
                break;
        }
    }

    public void setText(CharSequence text) {
        contentTextView.setText(text);
    }

    public void setText(String text) {
        contentTextView.setText(text);
    }

    public void setTextSize(int size) {
        // The int is widened to float, which TextView treats as sp units.
        contentTextView.setTextSize(size);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }
}
