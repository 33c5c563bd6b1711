/*
 * A nested scroll view that, on every scroll change, tells a listener whether the scroll offset
 * has passed a pixel threshold set along with the listener.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ListenedScrollView extends NestedScrollView {

    public interface OnScrollViewListener {

        void headerIsHided(boolean isHided);

    }

    private OnScrollViewListener scrollListener;

    /**
     * Pixel threshold; stays 0 until setOnScrollViewListener supplies one.
     */
    private int headerHidePx;

    public ListenedScrollView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ListenedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ListenedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            // Runs on every change, not only when the threshold is crossed, and the bound is
            // exclusive: with hidePx 200, scrollY 201 reports true and scrollY 200 reports false.
            if (getScrollY() > headerHidePx) {
                scrollListener.headerIsHided(true);
            } else {
                scrollListener.headerIsHided(false);
            }

        }
    }



    /**
     * 监听 ScrollView
     */
    public void setOnScrollViewListener(OnScrollViewListener listener,int hidePx) {
        scrollListener = listener;
        this.headerHidePx = hidePx;
    }



}
