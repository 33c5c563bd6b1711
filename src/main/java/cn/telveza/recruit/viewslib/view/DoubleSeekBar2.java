/*
 * Draws a two-thumb range slider: a background track, a highlighted span between the thumbs, and a
 * label above each thumb taken from a fixed 33-entry table. Thumb positions are x pixel
 * coordinates of each thumb's center, kept within the track span. onMeasure first places the
 * thumbs from lowRate/highRate, touch events move them, and the setProgress methods set them from
 * code. On every draw, onDraw turns the pixel positions back into a percent, then a step index,
 * label and value, and reports them to the listener unless suppressCallback is set.
 */
package cn.telveza.recruit.viewslib.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.telveza.recruit.viewslib.R;

import java.math.BigDecimal;

public class DoubleSeekBar2 extends View {
    private static final String logTag = "SeekBarPressure";

    /**
     * Area codes from getAreaFlag, kept in touchArea; the code found on ACTION_DOWN decides which
     * thumb that tap and the following drag may move.
     */
    private static final int AREA_LEFT_THUMB = 1;
    private static final int AREA_RIGHT_THUMB = 2;
    private static final int AREA_LEFT_TRACK = 3;

    /**
     * 滑动区域标识：右边界轨道背景
     */
    private static final int AREA_RIGHT_TRACK = 4;
    private static final int AREA_OUTSIDE = 5;
    private static final int AREA_TRACK = 0;
    /**
     * Drawable states for the thumbs: pressed while a gesture touches a thumb or its half of the
     * track, cleared again on UP or CANCEL.
     */
    private static final int[] EMPTY_STATE = new int[]{};
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused};

    private OnSeekBarChangeListener listener;
    /**
     * Thumb center x in pixels, within [thumbWidth/2, thumbWidth/2 + trackWidth] once measured;
     * both being 0 tells onMeasure the thumbs are not yet placed.
     */
    private double leftThumbPos = 0;
    private double rightThumbPos = 0;
    /**
     * Distance a thumb center can travel (view width minus one thumb width); it is 0 until the
     * first onMeasure.
     */
    private int trackWidth = 0;
    /**
     * Top y of the thumbs; the strip above them holds the labels drawn at baseline 30.
     */
    private int barTop = 45;

    private int touchArea = AREA_TRACK;
    private final Paint paint = new Paint();

    /**
     * Start and end of the range as a percent (0..100), used to place the thumbs on the first
     * measure and as a fallback when trackWidth is 0.
     */
    private double lowRate = 0;
    private double highRate = 100;
    /**
     * Set by setProgressLow/High so code-driven changes are not reported from onDraw; it is
     * cleared only on ACTION_DOWN while a listener is set.
     */
    private boolean suppressCallback = false;

    /**
     * Number of steps used by rateToIndex; rangeLabels and rangeValues are read at index - 1, so
     * indices 1..33 cover their 33 entries.
     */
    private int steps = 33;
    private String[] rangeLabels = {"不限", "1K", "2K", "3K", "4K", "5K", "6K", "7K", "8K", "9K", "10K", "11K", "12K", "13K", "14K", "15K", "16K", "17K", "18K", "19K", "20K", "25K", "30K", "35K", "40K", "45K", "50K", "55K", "60K", "65K", "70K", "75K", "不限"};
    private String[] rangeValues = {"0", "1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "11000", "12000", "13000", "14000", "15000", "16000", "17000", "18000", "19000", "20000", "25000", "30000", "35000", "40000", "45000", "50000", "55000", "60000", "65000", "70000", "75000", "0"};

    /**
     * Example: progress 50 gives round(16.5) = 17, so rangeLabels[16] "16K"; indices 0 and 1 both
     * give entry 0, and progress 100 gives 33, the last entry.
     */
    private String getRangeLabel(double progress) {
        int index = rateToIndex(progress);
        if (index > 0) return rangeLabels[index - 1];
        return rangeLabels[0];
    }

    /**
     * Uses the same index mapping as getRangeLabel, so the label and value reported together come
     * from the same position.
     */
    private String getRangeValue(double progress) {
        int index = rateToIndex(progress);
        if (index > 0) return rangeValues[index - 1];
        return rangeValues[0];
    }

    /**
     * 轨道背景
     */
    private Drawable trackBackground;
    /**
     * 选中区间轨道
     */
    private Drawable trackHighlight;
    /**
     * 左滑动游标
     */
    private Drawable leftThumb;
    /**
     * 右滑动游标
     */
    private Drawable rightThumb;
    private int barWidth;
    private int barHeight;
    private int thumbWidth;
    private int thumbHeight;

    public DoubleSeekBar2(Context context) {
        this(context, null);
    }

    public DoubleSeekBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();

        // 初始化轨道背景
        trackBackground = res.getDrawable(R.drawable.home_axis_bg1);
        trackHighlight = res.getDrawable(R.drawable.home_axis_bg2);

        // 初始化滑动游标
        leftThumb = res.getDrawable(R.mipmap.home_axis);
        rightThumb = res.getDrawable(R.mipmap.home_axis);
        leftThumb.setState(EMPTY_STATE);
        rightThumb.setState(EMPTY_STATE);

        // Taken from intrinsic sizes; onMeasure then replaces barWidth with the measured width.
        // Both thumbs use the same resource, so the left thumb's size stands for both in
        // hit-testing and drawing.
        barWidth = trackBackground.getIntrinsicWidth();
        barHeight = trackBackground.getIntrinsicHeight();
        thumbWidth = leftThumb.getIntrinsicWidth();
        thumbHeight = leftThumb.getIntrinsicHeight();
    }

    /**
     * The argument is a packed MeasureSpec: its size is returned for EXACTLY, and 100 for AT_MOST
     * or UNSPECIFIED.
     */
    private int measureDimension(int defaultSize) {
        int specMode = MeasureSpec.getMode(defaultSize);
        int specSize = MeasureSpec.getSize(defaultSize);
        int size = 100;

        switch (specMode) {
            case MeasureSpec.AT_MOST: {
                break;
            }
            case MeasureSpec.EXACTLY: {
                size = specSize;
                break;
            }
        }

        return size;
    }

    /**
     * Returns the size part of a MeasureSpec whatever its mode, so onMeasure takes the parent's
     * width in every mode.
     */
    private int specSize(int defaultSize) {
        return MeasureSpec.getSize(defaultSize);
    }

    /**
     * 刷新视图
     */
    private void refreshView() {

        invalidate();
    }

    /**
     * 进度百分比换算为刻度索引
     */
    private int rateToIndex(double progress) {
        int num;
        // Maps a 0..100 percent to the nearest step 0..33; Math.round sends halves upward, e.g.
        // 16.5 to 17.
        num = (int) Math.round((progress / 100) * steps);
        return num;
    }

    /**
     * 保留两位有效小数
     */
    public static double formatDouble(double pDouble) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // that, rounds to 2.67, not 2.68.
        BigDecimal bigDecimal = new BigDecimal(pDouble);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // For each event of the gesture, asks the parent not to intercept, so a scrolling
        // container cannot take over a horizontal drag; this runs before onTouchEvent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(e);
    }

    /**
     * Checks run in order, so when the thumbs overlap the left thumb wins. Every area but
     * AREA_OUTSIDE needs y in [barTop, barTop + thumbHeight]. The gap between the thumbs is split
     * at their midpoint. Example: thumbWidth 40, thumbs at 20 and 300: x = 100 is left of the
     * midpoint 160, giving AREA_LEFT_TRACK, and x = 200 gives AREA_RIGHT_TRACK.
     */
    public int getAreaFlag(MotionEvent e) {
        int top = barTop;
        int bottom = top + thumbHeight;
        if (e.getY() >= top && e.getY() <= bottom && e.getX() >= leftThumbPos - thumbWidth / 2 && e.getX() <= leftThumbPos + thumbWidth / 2) {
            return AREA_LEFT_THUMB;
        } else if (e.getY() >= top && e.getY() <= bottom && e.getX() >= rightThumbPos - thumbWidth / 2 && e.getX() <= rightThumbPos + thumbWidth / 2) {
            return AREA_RIGHT_THUMB;
        } else if (e.getY() >= top && e.getY() <= bottom && e.getX() >= 0 && e.getX() < leftThumbPos - thumbWidth / 2 || e.getY() >= top && e.getY() <= bottom && e.getX() > leftThumbPos + thumbWidth / 2 && e.getX() <= (rightThumbPos + leftThumbPos) / 2) {
            // 移动左边界区域
            return AREA_LEFT_TRACK;
        } else if (e.getY() >= top && e.getY() <= bottom && e.getX() > (rightThumbPos + leftThumbPos) / 2 && e.getX() < rightThumbPos - thumbWidth / 2 || e.getY() >= top && e.getY() <= bottom && e.getX() > rightThumbPos + thumbWidth / 2 && e.getX() <= barWidth) {
            // 移动右边界区域
            return AREA_RIGHT_TRACK;
        } else if (e.getX() >= 0 && e.getX() <= barWidth && e.getY() >= top && e.getY() <= bottom) {
            // In the band but claimed by no thumb or track half; ACTION_DOWN then moves no thumb.
            return AREA_TRACK;
        } else {
            // Outside the thumb band or the bar width; the tap moves nothing and the following
            // drag does nothing.
            return AREA_OUTSIDE;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint is set again on each draw; the text size is in pixels.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#3476FE"));
        paint.setTextSize(30);

        //draw trackBackground
        int cy = barTop + thumbHeight / 2;
        int left, top, right, bottom;
        // The track is centered vertically on the thumbs' center line cy, and the background spans
        // only the range that thumb centers can reach.
        top = cy - barHeight / 2;
        bottom = top + barHeight;
        trackBackground.setBounds(thumbWidth / 2, top, barWidth - thumbWidth / 2, bottom);
        trackBackground.draw(canvas);
        // The highlight runs from one thumb center to the other, so it is empty when the thumbs
        // meet.
        trackHighlight.setBounds((int) leftThumbPos, top, (int) rightThumbPos, bottom);
        trackHighlight.draw(canvas);
        //draw left thumb 左滑动游标
        left = (int) (leftThumbPos - thumbWidth / 2);
        // Each thumb is drawn centered on its position, as wide as the drawable's intrinsic width.
        top = barTop;
        right = (int) (leftThumbPos + thumbWidth / 2);
        bottom = top + thumbHeight;
        leftThumb.setBounds(left, top, right, bottom);
        leftThumb.draw(canvas);
        //draw right thumb 右滑动游标
        left = (int) (rightThumbPos - thumbWidth / 2);
        top = barTop;
        right = (int) (rightThumbPos + thumbWidth / 2);
        bottom = top + thumbHeight;
        rightThumb.setBounds(left, top, right, bottom);
        rightThumb.draw(canvas);

        // Pixel position back to percent. Example: width 700 and thumbWidth 40 give trackWidth
        // 660; a thumb at 350 gives (350 - 20) * 100 / 660 = 50.0, which is index 17 and label
        // "16K".
        double leftValue = DoubleSeekBar2.formatDouble((this.leftThumbPos - this.thumbWidth / 2) * 100d / this.trackWidth);
        double rightValue = DoubleSeekBar2.formatDouble((this.rightThumbPos - this.thumbWidth / 2) * 100d / this.trackWidth);
        // Labels are drawn at baseline y = 30, centered a few pixels left of each thumb's center.
        canvas.drawText(getRangeLabel(leftValue), (int) this.leftThumbPos - 2 - 2, 30, paint);
        canvas.drawText(getRangeLabel(rightValue), (int) this.rightThumbPos - 2, 30, paint);

        // Runs on every redraw, not only after touches, so the listener can see the same values
        // more than once.
        if (this.listener != null && !suppressCallback) {
            listener.onProgressChanged(
                    this,
                    leftValue,
                    rightValue,
                    rateToIndex(leftValue),
                    rateToIndex(rightValue),
                    getRangeValue(leftValue),
                    getRangeValue(rightValue)
            );
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec size in every mode.
        int width = specSize(widthMeasureSpec);
        // Positions are set from lowRate/highRate, read as percent, only while both are still 0;
        // later measure passes keep the user's positions, rescaled when the width changes.
        if (leftThumbPos == 0 && rightThumbPos == 0) {
            barWidth = width;
            rightThumbPos = width - thumbWidth / 2;
            leftThumbPos = thumbWidth / 2;
            trackWidth = width - thumbWidth;
            leftThumbPos = this.thumbWidth / 2 + DoubleSeekBar2.formatDouble(lowRate / 100 * this.trackWidth);
            rightThumbPos = this.thumbWidth / 2 + DoubleSeekBar2.formatDouble(highRate / 100 * this.trackWidth);
        } else if (width != barWidth) {
            // Keeps each thumb at the same share of the track when the width changes.
            double lowShare = trackWidth != 0 ? (leftThumbPos - thumbWidth / 2) / trackWidth : lowRate / 100;
            double highShare = trackWidth != 0 ? (rightThumbPos - thumbWidth / 2) / trackWidth : highRate / 100;
            barWidth = width;
            trackWidth = width - thumbWidth;
            leftThumbPos = this.thumbWidth / 2 + DoubleSeekBar2.formatDouble(lowShare * this.trackWidth);
            rightThumbPos = this.thumbWidth / 2 + DoubleSeekBar2.formatDouble(highShare * this.trackWidth);
        }
        // The height is always barTop + thumbHeight + 2, whatever the height spec says.
        this.setMeasuredDimension(width, barTop + thumbHeight + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // DOWN notifies the listener and clears suppressCallback so this gesture reports again. It
        // then classifies the touch; a tap on a track half jumps that thumb to the tapped x.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.listener != null) {
                listener.onProgressBefore();
                suppressCallback = false;
            }
            touchArea = getAreaFlag(e);

            if (touchArea == AREA_LEFT_THUMB) {
                this.leftThumb.setState(PRESSED_STATE);
            } else if (touchArea == AREA_RIGHT_THUMB) {
                this.rightThumb.setState(PRESSED_STATE);
            } else if (touchArea == AREA_LEFT_TRACK) {
                this.leftThumb.setState(PRESSED_STATE);
                // Taps at or left of the first thumb center snap the left thumb to the start of
                // the track.
                if (e.getX() < 0 || e.getX() <= thumbWidth / 2) {
                    leftThumbPos = thumbWidth / 2;
                } else if (e.getX() > barWidth - thumbWidth / 2) {
                    leftThumbPos = thumbWidth / 2 + trackWidth;
                } else {
                    // AREA_LEFT_TRACK ends at the midpoint between the thumbs, so the new left
                    // position stays left of the right thumb.
                    leftThumbPos = DoubleSeekBar2.formatDouble(e.getX());
                }
            } else if (touchArea == AREA_RIGHT_TRACK) {
                this.rightThumb.setState(PRESSED_STATE);
                // AREA_RIGHT_TRACK starts past the midpoint, so the tapped x stays right of the
                // left thumb; taps near the right end snap to the end of the track.
                if (e.getX() >= barWidth - thumbWidth / 2) {
                    rightThumbPos = thumbWidth / 2 + trackWidth;
                } else {
                    rightThumbPos = DoubleSeekBar2.formatDouble(e.getX());
                }
            }

            refreshView();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Only a gesture that began on a thumb moves on MOVE; after a tap on a track half,
            // touchArea holds a track code and a drag leaves the thumbs where they are.
            if (this.touchArea == AREA_LEFT_THUMB) {
                if (e.getX() < 0 || e.getX() <= thumbWidth / 2) {
                    leftThumbPos = thumbWidth / 2;
                } else if (e.getX() >= barWidth - thumbWidth / 2) {
                    // Dragging the left thumb to the far end takes the right thumb along, so both
                    // rest at the end.
                    leftThumbPos = thumbWidth / 2 + trackWidth;
                    rightThumbPos = leftThumbPos;
                } else {
                    leftThumbPos = DoubleSeekBar2.formatDouble(e.getX());
                    if (rightThumbPos - leftThumbPos <= 0) {
                        // 左游标越过右游标时带动右游标
                        if (leftThumbPos <= trackWidth + thumbWidth / 2) {
                            rightThumbPos = leftThumbPos;
                        } else {
                            rightThumbPos = trackWidth + thumbWidth / 2;
                        }
                    }
                }
            } else if (this.touchArea == AREA_RIGHT_THUMB) {
                // Dragging the right thumb to the start pulls the left thumb to the start as well.
                if (e.getX() < thumbWidth / 2) {
                    rightThumbPos = thumbWidth / 2;
                    leftThumbPos = thumbWidth / 2;
                } else if (e.getX() > barWidth - thumbWidth / 2) {
                    rightThumbPos = thumbWidth / 2 + trackWidth;
                } else {
                    rightThumbPos = DoubleSeekBar2.formatDouble(e.getX());
                    if (rightThumbPos - leftThumbPos <= 0) {
                        // 右游标越过左游标时带动左游标
                        if (rightThumbPos >= thumbWidth / 2) {
                            leftThumbPos = rightThumbPos;
                        } else {
                            leftThumbPos = thumbWidth / 2;
                        }
                    }
                }
            }

            // The redraw goes through onDraw, which sends the new values to the listener.
            refreshView();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // touchArea keeps its value until the next DOWN; only the pressed look is cleared
            // here.
            this.leftThumb.setState(EMPTY_STATE);
            this.rightThumb.setState(EMPTY_STATE);
            if (this.listener != null)
                listener.onProgressAfter();
        }

        // Returns true for every event so this view receives the rest of the gesture.
        return true;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Here progress is a fraction of trackWidth (0..1), as passed by setProgressHighRate.
     * trackWidth is 0 until the first onMeasure, so an earlier call only stores the rate and the
     * thumb is placed when the view is measured.
     */
    public void setProgressHigh(double progress) {
        this.highRate = progress * 100;
        if (this.trackWidth != 0) this.rightThumbPos = this.thumbWidth / 2 + DoubleSeekBar2.formatDouble(progress * this.trackWidth);
        // Stays set until the next ACTION_DOWN with a listener, so redraws until then send no
        // onProgressChanged.
        this.suppressCallback = true;
        this.refreshView();
    }

    /**
     * Example: num 17 gives 17/33 ≈ 0.515, so highRate ≈ 51.5; onDraw maps this back to
     * round(0.515 * 33) = 17, which is rangeValues[16]. A num outside 0..33 is ignored.
     */
    public void setProgressHighRate(int num) {
        if (num >= 0 && num <= this.steps) this.setProgressHigh(((double) num) / ((double) this.steps));
    }

    /**
     * Same rules as setProgressHigh, with a fraction 0..1 for the left thumb; callers keep it at
     * or below the high value, since this method does not reorder the thumbs.
     */
    public void setProgressLow(double progress) {
        this.lowRate = progress * 100;
        if (this.trackWidth != 0) this.leftThumbPos = this.thumbWidth / 2 + DoubleSeekBar2.formatDouble(progress * this.trackWidth);
        this.suppressCallback = true;
        this.refreshView();
    }

    public void setProgressLowRate(int num) {
        if (num >= 0 && num <= this.steps) this.setProgressLow(((double) num) / ((double) this.steps));
    }

    /**
     * Call order in a gesture: onProgressBefore on DOWN, onProgressChanged on each redraw while
     * not suppressed, then onProgressAfter on UP or CANCEL.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(DoubleSeekBar2 DoubleSeekBar2, double leftValue, double rightValue, int leftIndex, int rightIndex, String leftRange, String rightRange);

        void onProgressBefore();

        void onProgressAfter();
    }
}
