/*
 * Links CircleMineMsgListActivity's four header fields (the right button, options row, title and
 * back button) to the views with matching IDs, and clears them again. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches a given view.
 * unbind works once per binding object.
 */
package cn.telveza.recruit.ui.circle.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleMineMsgListActivity_ViewBinding implements Unbinder {

    private CircleMineMsgListActivity target;

    @UiThread
    public CircleMineMsgListActivity_ViewBinding(CircleMineMsgListActivity circlemymessageactivity) {
        this(circlemymessageactivity, circlemymessageactivity.getWindow().getDecorView());
    }

    @UiThread
    public CircleMineMsgListActivity_ViewBinding(CircleMineMsgListActivity circlemymessageactivity, View view) {
        this.target = circlemymessageactivity;
        // Each required lookup fails when its ID is missing from the layout or the view is not the
        // stated widget type. All four IDs must therefore exist with these types, including
        // job_detail_options_rl as a LinearLayout.
        circlemymessageactivity.btn_right = Utils.findRequiredViewAsType(view, R.id.btn_right, "field 'btn_right'", ImageView.class);
        circlemymessageactivity.job_detail_options_rl = Utils.findRequiredViewAsType(view, R.id.job_detail_options_rl, "field 'job_detail_options_rl'", LinearLayout.class);
        circlemymessageactivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        circlemymessageactivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CircleMineMsgListActivity circlemymessageactivity = this.target;
        if (circlemymessageactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields means a repeated unbind throws
        // IllegalStateException rather than running twice.
        this.target = null;

        circlemymessageactivity.btn_right = null;
        circlemymessageactivity.job_detail_options_rl = null;
        circlemymessageactivity.tv_title = null;
        circlemymessageactivity.iv_back = null;

    }
}
