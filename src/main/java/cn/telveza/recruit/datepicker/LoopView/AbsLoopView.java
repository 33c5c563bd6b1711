/*
 * Drives a vertical wheel from touches and scheduled tasks. Subclasses call init with their
 * handler and gesture listener, make the task for each scripted scroll, and report settled
 * selections. A drag moves totalScrollY directly; release either scrolls the tapped row to the
 * centre or snaps to the nearest row, and flings go through scrollBy. onItemSelected turns
 * totalScrollY back into an index, and onDraw draws rows from initPosition plus whole rows
 * scrolled.
 */
package cn.telveza.recruit.datepicker.LoopView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Wheel picker shared by LoopView and LoopViewForSalary. totalScrollY is the scroll from
 * initPosition in pixels; the timer tasks move it every 10 ms and post 1000 (redraw),
 * 2000 (snap after a fling) or 3000 (selection settled) to handler.
 */
public abstract class AbsLoopView extends View {

    public enum ACTION {
        FLING, DAGGLE
    }

    /**
     * Sets the measured height to seven rows; onDraw draws four rows each side of centre (7 / 2 +
     * 1), one more than shows, so rows half scrolled in at the edges still appear.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * One daemon thread serves every wheel; schedule cancels a wheel's previous task first, so
     * each wheel has at most one running task.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "LoopView");
        t.setDaemon(true);
        return t;
    });

    Handler handler;
    private GestureDetector gestureDetector;
    private ScheduledFuture<?> future;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    List items;
    boolean isLoop;
    float lineSpacingMultiplier = 2.2f;
    int maxTextHeight;
    /**
     * Positive values move toward later items: dragging the finger up makes lastY - rawY positive.
     */
    int totalScrollY;
    int initPosition;
    private int selectedItem;
    private float lastY;
    private float downY;

    AbsLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setColor(0xFFAFAFAF);
        centerPaint.setColor(0xFF313131);
        linePaint.setColor(0xFFE5E5E5);
        setTextSize(16);
    }

    /**
     * Must run before the first touch, since onTouchEvent uses gestureDetector unchecked;
     * disabling long press keeps a finger held still from suppressing later scroll callbacks.
     */
    void init(Handler handler, GestureDetector.OnGestureListener gestureListener) {
        this.handler = handler;
        this.gestureDetector = new GestureDetector(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
    }

    abstract TimerTask newScrollTask(int distance);

    /** Called on the main thread once the wheel has settled; selectedItem is already updated. */
    abstract void notifySelected();

    /** Text size in sp. */
    public void setTextSize(int size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Row height is 2.2 times this: text 19.3 px tall gives maxTextHeight 20 and rows of 44
        // px.
        maxTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
        requestLayout();
        invalidate();
    }

    public void setItems(List items) {
        this.items = items;
        cancelFuture();
        // Re-clamps the old initPosition to the new list and zeroes the scroll; the cancel before
        // it stops a running task from moving the new list.
        setInitPosition(initPosition);
    }

    public List getItems() {
        return items;
    }

    public void setInitPosition(int position) {
        int size = items == null ? 0 : items.size();
        // With no items min(position, -1) is -1, so this yields 0; with 10 items, position 12
        // becomes 9.
        initPosition = Math.max(0, Math.min(position, size - 1));
        totalScrollY = 0;
        selectedItem = initPosition;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    int itemHeight() {
        return (int) (lineSpacingMultiplier * maxTextHeight);
    }

    void cancelFuture() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    void schedule(TimerTask task) {
        cancelFuture();
        future = EXECUTOR.scheduleWithFixedDelay(task, 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Snaps to the nearest item. */
    void smoothScroll(ACTION action) {
        int h = itemHeight();
        if (h <= 0) {
            return;
        }
        // floorMod keeps offset in [0, h) for negative scrolls too: with h 44, -10 gives 34, over
        // 22, so it scrolls +10 to 0; 100 gives 12, so -12 to 88.
        int offset = Math.floorMod(totalScrollY, h);
        schedule(newScrollTask(offset > h / 2 ? h - offset : -offset));
    }

    /** Fling with the given vertical speed: lands on the item it reaches. */
    void scrollBy(float velocityY) {
        int h = itemHeight();
        if (h <= 0) {
            return;
        }
        // Upward flings have negative velocity and raise the scroll: h 44, scroll 0, velocity
        // -1000 gives 200 / 44 = 4.55, rounded to 5 rows, target 220.
        int target = Math.round((totalScrollY - velocityY / 5f) / h) * h;
        schedule(newScrollTask(clamp(target) - totalScrollY));
    }

    void onItemSelected() {
        int h = itemHeight();
        int size = items == null ? 0 : items.size();
        if (h <= 0 || size == 0) {
            return;
        }
        int index = initPosition + Math.round(totalScrollY / (float) h);
        // With 12 items, initPosition 10, h 44 and scroll 132, index 13 wraps to 1 when looping
        // and clamps to 11 otherwise.
        selectedItem = isLoop ? Math.floorMod(index, size) : Math.max(0, Math.min(index, size - 1));
        notifySelected();
    }

    private int clamp(int scrollY) {
        if (isLoop || items == null) {
            return scrollY;
        }
        int h = itemHeight();
        // Bounds put row 0 and the last row at the centre: 12 items, initPosition 10, h 44 gives
        // [-440, 44].
        return Math.max(-initPosition * h, Math.min(scrollY, (items.size() - 1 - initPosition) * h));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    /** Left edge of an item's text; centred by default. */
    float textLeft(Paint paint, String text) {
        return (getWidth() - paint.measureText(text)) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        if (items == null || items.isEmpty() || h <= 0) {
            return;
        }
        int size = items.size();
        // floorDiv keeps offset in [0, h) so rows above the start draw correctly when the scroll
        // is negative.
        int change = Math.floorDiv(totalScrollY, h);
        int offset = totalScrollY - change * h;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * h - offset;
            // Only the row within half a row of centre, between the two lines, uses the dark
            // centre paint.
            Paint paint = Math.abs(y - centerY) < h / 2f ? centerPaint : outerPaint;
            String text = String.valueOf(items.get(index));
            // Shifting by half of descent plus ascent centres the glyphs on y rather than sitting
            // them on it.
            canvas.drawText(text, textLeft(paint, text), y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        // Every event reaches the detector first; when it reports a fling on release, the listener
        // has already started the scroll and the snap below is skipped.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = downY = event.getRawY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the gesture while the wheel is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = clamp(totalScrollY + (int) (lastY - event.getRawY()));
                lastY = event.getRawY();
                invalidate();
                break;
            // Covers up, cancel and any other action.
            default:
                if (flung) {
                    break;
                }
                int h = itemHeight();
                if (Math.abs(event.getRawY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop() && h > 0) {
                    // A tap moves the tapped row to the centre.
                    int row = Math.round((event.getY() - getHeight() / 2f) / h);
                    int target = (Math.round(totalScrollY / (float) h) + row) * h;
                    schedule(newScrollTask(clamp(target) - totalScrollY));
                } else {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the shared executor driving a detached view.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
