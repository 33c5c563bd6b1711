package cn.telveza.recruit.viewslib.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheetBehavior for a sheet holding a ViewPager. Set it as the sheet's layout_behavior and
 * fetch it with from(view).
 */
public class MyViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public MyViewPagerBottomSheetBehavior() {
    }

    public MyViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> MyViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof MyViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MyViewPagerBottomSheetBehavior");
        }
        return (MyViewPagerBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}
