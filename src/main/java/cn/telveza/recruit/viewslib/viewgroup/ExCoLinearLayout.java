package cn.telveza.recruit.viewslib.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Vertical LinearLayout that, when collapsed, is no taller than limitHeight. A bound ImageView
 * toggles it and shows the matching icon.
 */
public class ExCoLinearLayout extends LinearLayout {

    private boolean isExpand = true;
    private int limitHeight;
    private boolean bindExpandButtonEnable = true;
    private ImageView expandButton;
    private int expandedIcon;
    private int collapsedIcon;

    public ExCoLinearLayout(Context context) {
        this(context, null);
    }

    public ExCoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIsExpand(boolean expand) {
        isExpand = expand;
        if (expandButton != null) {
            expandButton.setImageResource(expand ? expandedIcon : collapsedIcon);
        }
        requestLayout();
    }

    public boolean isIsExpand() {
        return isExpand;
    }

    public void setLimitHeight(int height) {
        limitHeight = height;
        requestLayout();
    }

    public void setBindExpandButtonEnable(boolean enable) {
        bindExpandButtonEnable = enable;
    }

    /** expandedIcon shows while expanded, collapsedIcon while collapsed. */
    public void bindExpandButton(ImageView button, int expandedIcon, int collapsedIcon) {
        this.expandButton = button;
        this.expandedIcon = expandedIcon;
        this.collapsedIcon = collapsedIcon;
        button.setOnClickListener(v -> {
            if (bindExpandButtonEnable) {
                setIsExpand(!isExpand);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isExpand && getMeasuredHeight() > limitHeight) {
            setMeasuredDimension(getMeasuredWidth(), limitHeight);
        }
    }
}
