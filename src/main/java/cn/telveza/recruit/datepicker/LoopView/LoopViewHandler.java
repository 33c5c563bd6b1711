/*
 * Handles LoopView work sent as message codes on the handler's looper thread: 1000 redraws the
 * view, 2000 starts a FLING smooth scroll and 3000 reports the selected item.
 */
package cn.telveza.recruit.datepicker.LoopView;

import android.os.Handler;
import android.os.Message;

final class LoopViewHandler extends Handler {
    final LoopView view;

    LoopViewHandler(LoopView loopView) {
        this.view = loopView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                this.view.invalidate();
                return;
            case 2000:
                this.view.smoothScroll(LoopView.ACTION.FLING);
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
