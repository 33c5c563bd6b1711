/*
 * A RecyclerView whose height is measured from its content, up to a fixed cap, instead of from the
 * height its parent offers, while the width keeps the parent's spec.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SolidHeightRecyclerView extends RecyclerView {

    public SolidHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SolidHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SolidHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写该方法，使RecyclerView在ScrollView中完整展开
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Short.MAX_VALUE (32767) lets the list take as much height as its items need
        // up to that bound, replacing whatever height spec the parent passed.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Short.MAX_VALUE, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
