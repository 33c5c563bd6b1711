// Stand-in for the ConsecutiveScroller library's ConsecutiveScrollerLayout (not served here): the app only
// declares a field of this type; here it stacks its children vertically, as the library's layout does.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
