/*
 * Touch handler for SelectListDataWindow's content view that dismisses the popup when a finger
 * lifts above the pop_layout panel, by comparing the event's y with the panel's top.
 */
package cn.telveza.recruit.wigt;

import android.view.MotionEvent;
import android.view.View;

import cn.telveza.recruit.R;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt
 *     Description  : 点击内容上方时关闭弹窗
 * </pre>
 */
class PopupTouchDismissListener implements View.OnTouchListener {

    final SelectListDataWindow window;

    PopupTouchDismissListener(SelectListDataWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        View popLayout = window.getContentView().findViewById(R.id.pop_layout);
        int top = popLayout.getTop();
        int y = (int) event.getY();
        // 如果触碰的位置没有在内容上，则执行事件关闭popupWindow
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a release at y 120 and the panel top at 300, the popup closes; y equal to the
            // top keeps it open.
            if (y < top) {
                window.dismiss();
            }
        }
        // True consumes every event, inside the panel too.
        return true;
    }
}
