/*
 * Global-layout listener that scrolls a content view so an anchor view stays above the soft
 * keyboard. On each layout it measures how far the visible window frame falls short of the root
 * view's height. A gap larger than threshold, while UIUtils.flag is set, counts as the keyboard
 * being shown. Any other case resets the scroll to 0.
 */
package cn.telveza.recruit.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final int threshold;

    final View contentView;

    final View anchorView;

    KeyboardLayoutListener(View contentView, int threshold, View view) {
        this.contentView = contentView;
        this.threshold = threshold;
        this.anchorView = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // 获取当前界面可视部分
        contentView.getWindowVisibleDisplayFrame(rect);
        // 获取根视图的高度
        int screenHeight = contentView.getRootView().getHeight();
        // 被遮挡的高度，键盘弹出时为一个正数
        int heightDifference = screenHeight - rect.bottom;
        if (heightDifference > this.threshold && UIUtils.flag) {
            // 计算anchorView view 在 window 中的坐标
            int location[] = new int[2];
            anchorView.getLocationInWindow(location);
            // Measures how far the anchor's bottom lies below the visible bottom. For example, a
            // top at 1500 with height 100 and rect.bottom at 1200 gives 400.
            int dist = location[1] + anchorView.getHeight() - rect.bottom;
            if (contentView.getScrollY() != 0) {
                // The window location already reflects the existing scroll, so it is added back to
                // keep the absolute target. Already scrolled by 400, the anchor's top reads 1100,
                // so 1100 + 100 - 1200 = 0, plus 400 keeps 400.
                dist += contentView.getScrollY();
            }
            // 让界面整体上移，使anchorView露出
            contentView.scrollTo(0, dist);
        } else {
            // 将界面Y偏移设置为0
            contentView.scrollTo(0, 0);
        }
    }
}
