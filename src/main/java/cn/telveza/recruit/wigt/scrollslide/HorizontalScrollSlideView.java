/*
 * Holds a horizontal LinearLayout as the scroll view's child and fills it through setContentViews.
 * Each scroll change checks whether the right end is reached. The atBottom flag keeps the previous
 * answer, so the listener fires only on entering the end, and only while needScrollBottom is set
 * and a listener exists.
 */
package cn.telveza.recruit.wigt.scrollslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Horizontal strip of content views. With needScrollBottom set, scrolling to the end tells the
 * OnSlideBottomListener, once each time the end is reached.
 */
public class HorizontalScrollSlideView extends HorizontalScrollView {

    public interface OnSlideBottomListener {
        void onSlideBottom();
    }

    private final LinearLayout container;
    private boolean needScrollBottom;
    /**
     * Whether the last scroll left the view at the right end; it is reset to false for new
     * content.
     */
    private boolean atBottom;
    private OnSlideBottomListener listener;

    public HorizontalScrollSlideView(Context context) {
        this(context, null);
    }

    public HorizontalScrollSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView takes only one direct child, so content views go into container
        // rather than into this view.
        addView(container);
    }

    public void setNeedScrollBottom(boolean need) {
        needScrollBottom = need;
    }

    public void setContentViews(List<View> views) {
        container.removeAllViews();
        for (View v : views) {
            container.addView(v);
        }
        // Cleared before scrolling back so that the new content can trigger the end callback
        // again.
        atBottom = false;
        scrollTo(0, 0);
    }

    public void setOnSlideBottomListener(OnSlideBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // canScrollHorizontally(1) is false once no further rightward scrolling is possible, which
        // also holds when the content is narrower than the view.
        boolean end = !canScrollHorizontally(1);
        if (end && !atBottom && needScrollBottom && listener != null) {
            listener.onSlideBottom();
        }
        // Updated even when the listener is not told, so turning on needScrollBottom while already
        // at the end waits until the user leaves the end and comes back.
        atBottom = end;
    }
}
