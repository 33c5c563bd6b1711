/*
 * Binds the activity's title bar, no-data text and load-more layout by id. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails when the view is absent or has the wrong type.
 * unbind nulls those fields again and throws if called a second time.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CirclePersonDetailActivity2_ViewBinding implements Unbinder {

    private CirclePersonDetailActivity2 target;

    @UiThread
    public CirclePersonDetailActivity2_ViewBinding(CirclePersonDetailActivity2 target){
        // Without an explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CirclePersonDetailActivity2_ViewBinding(CirclePersonDetailActivity2 target, View source) {
        this.target = target;
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.no_data_click_tv = Utils.findRequiredViewAsType(source, R.id.no_data_click_tv, "field 'no_data_click_tv'", TextView.class);
        target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_layout, "field 'autoLoadMoreLayout'", AutoLoadMoreMultiLayout.class);
    }

    @CallSuper
    @Override
    public void unbind(){
        // The target is cleared first, so a second unbind hits the null check and throws.
        CirclePersonDetailActivity2 locaTarget = target;
        if (locaTarget == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        locaTarget.noahTitleBarLayout = null;
        locaTarget.no_data_click_tv = null;
        locaTarget.autoLoadMoreLayout = null;
    }
}
