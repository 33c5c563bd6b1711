/*
 * Builds a tab header made of a label and an arrow icon. changeTab switches both to a blue style
 * when true and to a dark style when false. The isShow flag is stored separately and is not
 * changed by changeTab, so callers keep the flag and the look in step themselves. The XML
 * constructors read the title attribute before inflating so the label starts with it.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.telveza.recruit.R;

public class SelectTabItemView extends LinearLayout {

    private TextView tabNameView;
    private ImageView arrowImageView;

    private String tabTitle;
    private boolean isShow = false;

    public SelectTabItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_tab_item, this, false);
        tabNameView = rootView.findViewById(R.id.tv_tabName);
        // With the one-argument constructor readAttributes never runs, tabTitle is still null, and
        // the label starts empty.
        tabNameView.setText(tabTitle);
        arrowImageView = rootView.findViewById(R.id.iv_image);
        addView(rootView);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute declared in the SelectTabItemView styleable; getString
        // returns null when the layout omits it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectTabItemView);
        tabTitle = typedArray.getString(0);
        typedArray.recycle();
    }

    /**
     * Only changes appearance; isShow keeps whatever setShow last stored.
     */
    public void changeTab(boolean show) {
        if (show) {
            tabNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_blue_color));
            arrowImageView.setImageResource(R.mipmap.search_tab_arrow_blue);
        } else {
            tabNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0f0f0f));
            arrowImageView.setImageResource(R.mipmap.search_tab_arrow_black);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTabName(String tabName) {
        tabNameView.setText(tabName);
    }

    public void setTabName(String tabName, boolean show) {
        setTabName(tabName);
        changeTab(show);
    }

    public SelectTabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must run before initView, because initView copies tabTitle into the label
        // only once.
        readAttributes(context, attrs);
        initView(context);
    }

    public SelectTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }
}
