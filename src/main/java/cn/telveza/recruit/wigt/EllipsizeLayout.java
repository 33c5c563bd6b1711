/*
 * A LinearLayout that, when horizontal with an exact width, shrinks its single ellipsizing
 * TextView so that all visible children fit. It measures every visible child at full width and
 * sums widths plus margins. It then caps that TextView's max width by the overflow and lets the
 * normal LinearLayout measure run with the cap. Trimming is skipped when there is a second
 * ellipsizing TextView, any child with positive weight, no ellipsizing child, or a zero total.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                int childrenTotalWidth = 0;
                TextView ellipsizeChildren = null;
                // Once this turns false, the loop skips the remaining children, and the total is
                // no longer used.
                boolean canTrimChildren = true;
                final int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    if (canTrimChildren) {
                        final View child = getChildAt(i);
                        if (child == null || (child != null && child.getVisibility() == GONE)) {
                            continue;
                        }

                        if (child instanceof TextView) {
                            TextView textview = (TextView) child;
                            if (textview.getEllipsize() != null) {
                                if (ellipsizeChildren == null) {
                                    ellipsizeChildren = textview;
                                    // Lifts any cap set by an earlier pass, so this measure sees
                                    // the text's natural width.
                                    ellipsizeChildren.setMaxWidth(Integer.MAX_VALUE);
                                } else {
                                    canTrimChildren = false;
                                }
                            }
                        }

                        // Assumes the child carries LinearLayout params, the only kind whose
                        // weight is read here.
                        LayoutParams params = (LayoutParams) child.getLayoutParams();
                        if (params.weight > 0) {
                            canTrimChildren = false;
                        }

                        // Each child is measured against the full width with nothing marked used,
                        // so the sum can exceed the available width.
                        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                        childrenTotalWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    }
                }

                if (ellipsizeChildren == null || childrenTotalWidth == 0) {
                    canTrimChildren = false;
                }

                int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

                if (canTrimChildren) {
                    if (childrenTotalWidth > measureWidth) {
                        // Example: width 300, children total 380, ellipsizing child 200 wide. 380
                        // − 300 = 80 overflow, so the cap is 200 − 80 = 120.
                        int newMaxEllipsizeChildrenMaxWidth = ellipsizeChildren.getMeasuredWidth() - (childrenTotalWidth - measureWidth);
                        // The other children alone are already too wide, so the TextView is capped
                        // at zero.
                        if (newMaxEllipsizeChildrenMaxWidth < 0) {
                            newMaxEllipsizeChildrenMaxWidth = 0;
                        }
                        ellipsizeChildren.setMaxWidth(newMaxEllipsizeChildrenMaxWidth);
                    }
                }
            }
        }

        // Always runs, and performs the real measurement using any new max width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
