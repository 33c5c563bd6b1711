/*
 * Draws a filled, anti-aliased triangle whose base spans the top edge and whose tip sits at the
 * bottom centre. The path is rebuilt from the current size on each draw, and setPaintColor swaps
 * the fill colour and redraws.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Triangle pointing down, filling the view.
 */
public class InvertedTriangle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public InvertedTriangle(Context context) {
        this(context, null);
    }

    public InvertedTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill starts as opaque white until setPaintColor is called.
        paint.setColor(0xFFFFFFFF);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
