/*
 * Links CircleHomeFragment to its layout. The constructor looks up the title bar and the pager by
 * id and stores them in the fragment's fields, then makes a click on the publish button call
 * publishCircle. unbind undoes all of this.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CircleHomeFragment_ViewBinding implements Unbinder {
    private CircleHomeFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same button.
     */
    private View publishCircleView;

    @UiThread
    public CircleHomeFragment_ViewBinding(final CircleHomeFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", NoahTitleBarLayout.class);
        target.rollingVp = Utils.findRequiredViewAsType(source, R.id.rolling_vp, "field 'rollingVp'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_public_circle, "method 'publishCircle'");
        publishCircleView = view;
        // A debouncing listener drops rapid repeat taps, so a double tap does not open the publish
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishCircle();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleHomeFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rollingVp = null;

        publishCircleView.setOnClickListener(null);
        publishCircleView = null;
    }
}
