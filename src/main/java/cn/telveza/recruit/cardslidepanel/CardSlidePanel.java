/*
 * Keeps four card views and rebinds them to the data as the stack moves, instead of inflating a
 * view per item. cards.get(0) is the top card, and setAdapter adds each new view at child index 0
 * so the top one is drawn last. ViewDragHelper moves the top card. When a throw finishes settling,
 * computeScroll calls onVanished, which advances showingIndex, rebinds every card view and tells
 * the listener. pendingType holds the direction of a throw in flight and is -1 otherwise, and it
 * blocks new drags and button throws until that card is gone.
 */
package cn.telveza.recruit.cardslidepanel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of swipeable cards. The top card is dragged with the finger; thrown far enough left it
 * vanishes as type 0 (dislike), right as type 1 (like), otherwise it springs back. The next
 * cards sit behind it, slightly smaller and lower.
 */
public class CardSlidePanel extends ViewGroup {

    public interface CardSwitchListener {
        /** The card that became the top one; index may be past the data when none is left. */
        void onShow(int index);

        /** Card index left the stack; type 0 to the left, 1 to the right. */
        void onCardVanish(int index, int type);
    }

    /**
     * Card views kept. Only items showingIndex to showingIndex + 3 are bound at a time.
     */
    private static final int VIEW_COUNT = 4;
    /**
     * Each lower card is 5% smaller: scales 1, 0.95, 0.90 and 0.85 for cards 0 to 3.
     */
    private static final float SCALE_STEP = 0.05f;

    private final List<View> cards = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    /**
     * 10dp in pixels, e.g. 30px at density 3. Each lower card is shifted down by one more step,
     * and measureChild reserves three steps of height for the shifts.
     */
    private final int yStep;
    private CardAdapter adapter;
    private CardSwitchListener listener;
    /**
     * Data index bound to the top card. It can reach getCount(), and then every card view is
     * invisible.
     */
    private int showingIndex;
    /**
     * Direction of the throw now settling, 0 or 1, or -1 when none is.
     */
    private int pendingType = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Resets only when the index is past the end. An index equal to the count is kept, so
            // an exhausted stack stays empty until items are added. E.g. showing 5 when the count
            // drops to 3 goes back to item 0.
            if (showingIndex > adapter.getCount()) {
                showingIndex = 0;
            }
            bindCards();
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp converted with the screen density.
        yStep = (int) (10 * getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the visible top card may be grabbed, and not while a throw is still
                // settling.
                return pendingType < 0 && !cards.isEmpty() && child == cards.get(0) && child.getVisibility() == VISIBLE;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // No clamping: the card follows the finger freely on both axes.
                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return top;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A positive range lets ViewDragHelper pass its touch-slop check for horizontal
                // moves, so cards with clickable content can still be captured.
                return getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // Offset from the resting left edge; negative means moved left.
                int dx = child.getLeft() - getPaddingLeft();
                // Out when moved more than a quarter of the width or flung faster than ten times
                // the minimum fling speed. E.g. width 1080: beyond 270px either way.
                boolean out = Math.abs(dx) > getWidth() / 4 || Math.abs(xvel) > dragHelper.getMinVelocity() * 10;
                if (out) {
                    // The offset decides the side. Only at zero offset does the velocity decide,
                    // and in that case it is the large fling that made the card count as out.
                    int type = (dx != 0 ? dx : xvel) < 0 ? 0 : 1;
                    // Set before settling so tryCaptureView refuses a new grab and computeScroll
                    // knows to finish the vanish.
                    pendingType = type;
                    // Targets fully off screen, with the left edge at -width or at twice the
                    // width, keeping the current top.
                    dragHelper.settleCapturedViewAt(type == 0 ? -getWidth() : getWidth() * 2, child.getTop());
                } else {
                    // Springs back to the padded rest position. pendingType stays -1, so no vanish
                    // follows.
                    dragHelper.settleCapturedViewAt(getPaddingLeft(), getPaddingTop());
                }
                // Starts the computeScroll loop that drives the settle.
                invalidate();
            }
        });
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.listener = listener;
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    /**
     * Swaps the observer to the new adapter, discards the old card views, inflates four new ones
     * from the adapter's layout and restarts at item 0. The adapter must be non-null, since it is
     * registered without a check.
     */
    public void setAdapter(CardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        removeAllViews();
        cards.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < VIEW_COUNT; i++) {
            View card = inflater.inflate(adapter.getLayoutId(), this, false);
            cards.add(card);
            // The top card is drawn last.
            addView(card, 0);
        }
        showingIndex = 0;
        bindCards();
    }

    /** Throws the top card out as if swiped: 0 to the left, 1 to the right. */
    public void vanishOnBtnClick(int type) {
        // Ignored while a throw is in flight, before an adapter is set, or once the data is used
        // up.
        if (pendingType >= 0 || cards.isEmpty() || adapter == null || showingIndex >= adapter.getCount()) {
            return;
        }
        View top = cards.get(0);
        pendingType = type;
        // smoothSlideViewTo returns false when the card already sits at the target, so the vanish
        // completes at once instead of waiting for computeScroll.
        if (dragHelper.smoothSlideViewTo(top, type == 0 ? -getWidth() : getWidth() * 2, top.getTop())) {
            invalidate();
        } else {
            onVanished();
        }
    }

    /** Moves on to the next card without reporting a vanish. */
    public void vanishWithoutOpts() {
        if (adapter == null || showingIndex >= adapter.getCount()) {
            return;
        }
        showingIndex++;
        bindCards();
        if (listener != null) {
            listener.onShow(showingIndex);
        }
    }

    /**
     * Clears pendingType first so computeScroll won't run this again, then advances and rebinds
     * before calling the listener. E.g. top item 4 thrown right gives onCardVanish(4, 1), then
     * onShow(5).
     */
    private void onVanished() {
        int index = showingIndex;
        int type = pendingType;
        pendingType = -1;
        showingIndex++;
        bindCards();
        if (listener != null) {
            listener.onCardVanish(index, type);
            listener.onShow(showingIndex);
        }
    }

    /**
     * Card view i shows item showingIndex + i. Views past the data are hidden, not removed, so the
     * stack keeps four children. E.g. count 6, showing 4: cards 0 and 1 show items 4 and 5, and
     * cards 2 and 3 are invisible.
     */
    private void bindCards() {
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            int index = showingIndex + i;
            if (adapter != null && index < adapter.getCount()) {
                card.setVisibility(VISIBLE);
                adapter.bindView(card, index);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
        // The following layout puts every card back at rest with its scale and shift, which
        // returns the thrown top card, now holding the next item.
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animating frame by frame. Once it ends with a throw pending, the card
        // is off screen and the vanish is completed.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (pendingType >= 0 && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            onVanished();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A press outside the adapter's draggable area cancels any tracking and leaves the gesture
        // to the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !inDraggableArea(ev)) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for such a press means this view gets no further events of that gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !inDraggableArea(event)) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Otherwise claims the whole gesture so the helper sees every move.
        return true;
    }

    private boolean inDraggableArea(MotionEvent ev) {
        if (cards.isEmpty() || adapter == null) {
            return false;
        }
        // The area is tested against the event's coordinates in this view.
        Rect area = adapter.obtainDraggableArea(cards.get(0));
        return area == null || area.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChildren sends each child that is not gone through the measureChild override, so
        // invisible cards are still sized.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        int w = MeasureSpec.getSize(parentWidthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Leaves room for three yStep shifts so the lowest card's bottom stays inside. E.g. height
        // 1000, no padding, yStep 30: cards are 910 tall.
        int h = MeasureSpec.getSize(parentHeightMeasureSpec) - getPaddingTop() - getPaddingBottom() - yStep * (VIEW_COUNT - 1);
        // Clamped to zero so a tiny panel gives no negative size.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skipped during a drag or settle so a layout pass doesn't snap the moving card back to
        // rest.
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            card.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + card.getMeasuredWidth(), getPaddingTop() + card.getMeasuredHeight());
            // Scaling about the bottom edge plus a growing downward shift lets each lower card
            // peek out below the one above. E.g. i = 2 gives scale 0.90 and a shift of 2 × yStep.
            float scale = 1 - SCALE_STEP * i;
            card.setPivotY(card.getMeasuredHeight());
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(yStep * i);
        }
    }
}
