// Stand-in for the MagicIndicator library's LinePagerIndicator (not served here): only the members this app calls.
// A rounded line under the selected title; its ends follow the page offset through the two interpolators.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content (its text). */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set with setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private int[] colors;
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    private float left(PositionData p) {
        if (mode == MODE_MATCH_EDGE) return p.left;
        if (mode == MODE_WRAP_CONTENT) return p.contentLeft;
        return p.left + (p.width() - lineWidth) / 2;
    }

    private float right(PositionData p) {
        if (mode == MODE_MATCH_EDGE) return p.right;
        if (mode == MODE_WRAP_CONTENT) return p.contentRight;
        return p.left + (p.width() + lineWidth) / 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        // Positions past either end are clamped here to the first or last title, so the line stops
        // at the edge; the library instead builds imitative position data beyond the ends.
        PositionData now = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        if (colors != null && colors.length > 0) {
            // Only the colour for this position is used, while the library blends it toward the
            // next position's colour by positionOffset.
            paint.setColor(colors[Math.abs(position) % colors.length]);
        }
        float l = left(now), r = right(now);
        rect.left = l + (left(next) - l) * startInterpolator.getInterpolation(positionOffset);
        rect.right = r + (right(next) - r) * endInterpolator.getInterpolation(positionOffset);
        rect.bottom = getHeight();
        rect.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
