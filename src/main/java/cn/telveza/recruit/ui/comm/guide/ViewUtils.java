package cn.telveza.recruit.ui.comm.guide;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /**
     * The child's bounds in the parent's coordinates (both must be in the same window).
     */
    public static Rect getLocationInView(View parent, View child) {
        int[] p = new int[2];
        int[] c = new int[2];
        parent.getLocationInWindow(p);
        child.getLocationInWindow(c);
        int left = c[0] - p[0];
        int top = c[1] - p[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
