/*
 * Handles LoopViewForSalary work sent as message codes on the handler's looper thread.
 * SalaryFlingTask and SalaryScrollTask send 1000 for a redraw, 2000 for a FLING smooth scroll and
 * 3000 to report selection.
 */
package cn.telveza.recruit.datepicker.LoopView;

import android.os.Handler;
import android.os.Message;

final class SalaryHandler extends Handler {
    final LoopViewForSalary view;

    SalaryHandler(LoopViewForSalary loopView) {
        this.view = loopView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                this.view.invalidate();
                return;
            case 2000:
                this.view.smoothScroll(LoopViewForSalary.ACTION.FLING);
                return;
            case 3000:
                this.view.onItemSelected();
                return;
            // Any other code is ignored.
            default:
                return;
        }
    }
}
