/*
 * Concrete wheel: passes a LoopViewHandler and LoopViewGestureListener to init, makes a
 * LoopViewScrollTask for each scheduled scroll and reports a settled selection by posting
 * LoopViewItemSelectedRunnable.
 */
package cn.telveza.recruit.datepicker.LoopView;

import android.content.Context;
import android.util.AttributeSet;

import java.util.TimerTask;

/**
 * Wheel picker whose selection is reported to an OnItemSelectedListener.
 */
public class LoopView extends AbsLoopView {

    OnItemSelectedListener onItemSelectedListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(new LoopViewHandler(this), new LoopViewGestureListener(this));
    }

    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    TimerTask newScrollTask(int distance) {
        return new LoopViewScrollTask(this, distance);
    }

    @Override
    void notifySelected() {
        // With no listener nothing is posted; posting queues the report behind current UI work.
        if (onItemSelectedListener != null) {
            post(new LoopViewItemSelectedRunnable(this));
        }
    }
}
