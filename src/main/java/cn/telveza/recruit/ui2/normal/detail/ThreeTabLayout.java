/*
 * Provides a three-tab bar that inflates its own layout as a single child, wires each tab's click
 * to report its index to a listener, and shows the indicator under the selected tab. A click first
 * calls the listener with 0, 1 or 2 and then moves the indicator. When no listener is set, a click
 * does nothing at all. Callers can also move the indicator directly through check, with no
 * callback.
 */
package cn.telveza.recruit.ui2.normal.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;

/**
 * 详情页三tab切换栏
 */
public class ThreeTabLayout extends FrameLayout {
    private View tabIndicatorOneView, tabIndicatorTwoView, tabIndicatorThreeView;
    private RelativeLayout tabOneRl, tabTwoRl, tabThreeRl;
    private TextView tabOneTv, tabTwoTv, tabThreeTv;
    private Context context;
    private int currentIndex;

    /**
     * Public and also set by setThreeLayoutListener; while it is null, taps neither call back nor
     * move the indicator.
     */
    public ThreeLayoutListener mThreeLayoutListener;
    public interface ThreeLayoutListener{
        void threeLayout(int position);
    }


    public ThreeTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public ThreeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflated without a parent and then added below, so the inflated tree becomes this
        // FrameLayout's child.
        View view = View.inflate(context, R.layout.three_tab_layout, null);
        tabOneRl = view.findViewById(R.id.tabOneRl);
        tabTwoRl = view.findViewById(R.id.tabTwoRl);
        tabThreeRl = view.findViewById(R.id.tabThreeRl);

        tabOneTv = view.findViewById(R.id.tabOneTv);
        tabTwoTv = view.findViewById(R.id.tabTwoTv);
        tabThreeTv = view.findViewById(R.id.tabThreeTv);

        tabIndicatorOneView = view.findViewById(R.id.tabIndicatorOneView);
        tabIndicatorTwoView = view.findViewById(R.id.tabIndicatorTwoView);
        tabIndicatorThreeView = view.findViewById(R.id.tabIndicatorThreeView);

        tabOneRl.setOnClickListener(v -> onTabOneClick(v));
        tabTwoRl.setOnClickListener(v-> onTabTwoClick(v));
        tabThreeRl.setOnClickListener(v-> onTabThreeClick(v));

        addView(view);
    }

    private void onTabOneClick(View view) {
        if (mThreeLayoutListener != null){
            // The listener runs before check, so during the callback the indicator still marks the
            // previous tab.
            mThreeLayoutListener.threeLayout(0);
            check(0);
        }
    }

    private void onTabTwoClick(View view) {
        if (mThreeLayoutListener != null){
            mThreeLayoutListener.threeLayout(1);
            check(1);
        }
    }
    private void onTabThreeClick(View view) {
        if (mThreeLayoutListener != null){
            mThreeLayoutListener.threeLayout(2);
            check(2);
        }
    }

    /**
     * 位置切换
     */
    public void check(int indexPosition) {
        // Out-of-range input is clamped: check(5) selects tab 2 and check(-1) selects tab 0.
        if (indexPosition < 0)indexPosition = 0;
        if (indexPosition > 2)indexPosition = 2;

        currentIndex = indexPosition;
        // INVISIBLE rather than GONE keeps each indicator's space, so switching tabs does not
        // shift the tab contents.
        tabIndicatorOneView.setVisibility(indexPosition == 0 ? VISIBLE : INVISIBLE);
        tabIndicatorTwoView.setVisibility(indexPosition == 1 ? VISIBLE : INVISIBLE);
        tabIndicatorThreeView.setVisibility(indexPosition == 2 ? VISIBLE : INVISIBLE);
    }

    public void setThreeLayoutListener(ThreeLayoutListener listener){
        this.mThreeLayoutListener = listener;
    }
}
