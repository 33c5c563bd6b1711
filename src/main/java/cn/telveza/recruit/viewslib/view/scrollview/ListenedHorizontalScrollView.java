package cn.telveza.recruit.viewslib.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every scroll change to a ListenedScrollView.OnScrollChanged.
 */
public class ListenedHorizontalScrollView extends HorizontalScrollView {

    private ListenedScrollView.OnScrollChanged onScrollChanged;

    public ListenedHorizontalScrollView(Context context) {
        super(context);
    }

    public ListenedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(ListenedScrollView.OnScrollChanged listener) {
        onScrollChanged = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }
}
