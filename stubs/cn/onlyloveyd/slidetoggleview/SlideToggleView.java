// Stand-in for the SlideToggleView library (not served here): only the members this app calls.
// A track with a block the user drags from left to right: moving reports onBlockPositionChanged, reaching the
// right end reports onSlideOpen; letting go earlier puts the block back.
package cn.onlyloveyd.slidetoggleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a translucent rounded track and a white block as wide as the view is tall; a drag begun on
 * the block moves it between 0 and width minus height, reporting each move, and a release or
 * cancel at the right end calls onSlideOpen, else the block returns to 0.
 */
public class SlideToggleView extends View {
    public interface SlideToggleListener {
        void onBlockPositionChanged(SlideToggleView view, int totalDistance, int leftDistance, int currentX);

        void onSlideOpen(SlideToggleView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SlideToggleListener listener;
    private float blockX, downX, startX;
    private boolean dragging;

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        this.listener = listener;
    }

    private int total() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(0x33000000);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        rect.set(blockX, 0, blockX + getHeight(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
    }

    private void moveTo(float x) {
        blockX = Math.max(0, Math.min(total(), x));
        invalidate();
        if (listener != null) listener.onBlockPositionChanged(this, total(), total() - (int) blockX, (int) blockX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() >= blockX && event.getX() <= blockX + getHeight();
                downX = event.getX();
                startX = blockX;
                if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveTo(startX + event.getX() - downX);
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (total() > 0 && blockX >= total()) {
                    if (listener != null) listener.onSlideOpen(this);
                } else {
                    moveTo(0);
                }
                return true;
        }
        return false;
    }
}
