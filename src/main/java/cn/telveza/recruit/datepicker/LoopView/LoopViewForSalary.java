package cn.telveza.recruit.datepicker.LoopView;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.TimerTask;

/**
 * Wheel for one end of a salary range. Flings decelerate through SalaryFlingTask. The left
 * wheel's text sits against its right edge and the right wheel's (setIsRight) against its left
 * edge, so a range reads as one pair across the middle.
 */
public class LoopViewForSalary extends AbsLoopView {

    OnItemSelectedListenerForSalary onItemSelectedListener;
    private boolean isRight;

    public LoopViewForSalary(Context context) {
        this(context, null);
    }

    public LoopViewForSalary(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(new SalaryHandler(this), new SalaryGestureListener(this));
    }

    public void setListener(OnItemSelectedListenerForSalary listener) {
        onItemSelectedListener = listener;
    }

    public void setIsRight() {
        isRight = true;
        invalidate();
    }

    @Override
    float textLeft(Paint paint, String text) {
        float margin = getWidth() / 6f;
        return isRight ? margin : getWidth() - margin - paint.measureText(text);
    }

    @Override
    void scrollBy(float velocityY) {
        schedule(new SalaryFlingTask(this, velocityY));
    }

    @Override
    TimerTask newScrollTask(int distance) {
        return new SalaryScrollTask(this, distance);
    }

    @Override
    void notifySelected() {
        if (onItemSelectedListener != null) {
            post(new SalaryItemSelectedRunnable(this));
        }
    }
}
