// Stand-in for the MagicIndicator library's CircleNavigator (not served here): only the members this app calls.
// A centred row of circles, the selected one filled; tapping a circle reports its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private int circleCount, current, circleColor;
    private final int radius, spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        spacing = UIUtil.dip2px(context, 8);
        paint.setStrokeWidth(UIUtil.dip2px(context, 1));
    }

    public void setCircleCount(int count) {
        circleCount = count;
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    private float centerX(int i) {
        float total = circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing;
        return (getWidth() - total) / 2 + radius + i * (2 * radius + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(circleColor);
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < circleCount; i++) {
                // A tap counts only within the radius plus half the spacing of a circle's centre;
                // the library's CircleNavigator instead reports the circle nearest the tap, and
                // only when the finger moved less than the touch slop.
                if (Math.abs(event.getX() - centerX(i)) <= radius + spacing / 2f) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        return true;
    }

    /**
     * This does nothing, so the filled circle moves only on onPageSelected; the library's
     * CircleNavigator by default slides it along with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
