// Stand-in for the SmartRefreshLayout 1.0.x library's SmartRefreshLayout (not served here): only the members this app calls.
// Wraps one content child. Pulling down at the top past the header height starts a refresh
// (OnRefreshListener), pulling up at the bottom past the footer height starts a load-more
// (OnLoadmoreListener); the spinner stays until finishRefresh / finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags, settles and resets by setting translationY directly with no animation, and shows bare
 * ProgressBar spinners, unlike the library, which animates the content's rebound and draws its own
 * header and footer views.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final float density;
    private final int touchSlop;
    private int headerHeight, footerHeight;
    private View content;
    private ProgressBar header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean disableWhenRefresh, disableWhenLoading, dragging;
    private int state = IDLE;
    private float downY, offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = footerHeight = (int) (60 * density);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    private void ensureParts() {
        if (header.getParent() == null) {
            for (int i = 0; i < getChildCount() && content == null; i++) content = getChildAt(i);
            addView(header);
            addView(footer);
        }
    }

    /** Height in dp, as in the library. */
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = (int) (heightDp * density);
        requestLayout();
        return this;
    }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableWhenLoading = disable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) settle(IDLE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == LOADING) settle(IDLE);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureParts();
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) h = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        int spinner = MeasureSpec.makeMeasureSpec((int) (40 * density), MeasureSpec.AT_MOST);
        header.measure(spinner, spinner);
        footer.measure(spinner, spinner);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        int hx = (width - header.getMeasuredWidth()) / 2;
        int hy = -(headerHeight + header.getMeasuredHeight()) / 2;
        header.layout(hx, hy, hx + header.getMeasuredWidth(), hy + header.getMeasuredHeight());
        int fy = height + (footerHeight - footer.getMeasuredHeight()) / 2;
        footer.layout(hx, fy, hx + footer.getMeasuredWidth(), fy + footer.getMeasuredHeight());
        apply();
    }

    private void apply() {
        if (content != null) content.setTranslationY(offset);
        header.setTranslationY(offset);
        footer.setTranslationY(offset);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * The offset jumps straight to the header height, minus the footer height or zero in a single
     * step, where the library animates the content back into place.
     */
    private void settle(int newState) {
        state = newState;
        offset = state == REFRESHING ? headerHeight : state == LOADING ? -footerHeight : 0;
        apply();
        if (state == REFRESHING && refreshListener != null) refreshListener.onRefresh(this);
        if (state == LOADING && loadmoreListener != null) loadmoreListener.onLoadmore(this);
    }

    private boolean blocked() {
        return state == REFRESHING && disableWhenRefresh || state == LOADING && disableWhenLoading;
    }

    private void startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)
                || dy < -touchSlop && loadmoreListener != null && !content.canScrollVertically(1)) {
            dragging = true;
            downY = ev.getY();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blocked()) return true;
        if (state != IDLE || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blocked()) return true;
        if (state != IDLE || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) startDrag(ev);
        if (!dragging) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (dy > 0 && refreshListener == null || dy < 0 && loadmoreListener == null) dy = 0;
                offset = Math.max(-2 * footerHeight, Math.min(2 * headerHeight, dy));
                apply();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(offset >= headerHeight ? REFRESHING : offset <= -footerHeight ? LOADING : IDLE);
                break;
        }
        return true;
    }
}
