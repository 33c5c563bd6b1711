/*
 * Links CircleMineLikeListActivity's iv_back and tv_title fields to the views with matching IDs,
 * and clears them on unbind. Without a view argument the search runs over the activity window's
 * decor view. Each binding object can be unbound once.
 */
package cn.telveza.recruit.ui.circle.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleMineLikeListActivity_ViewBinding implements Unbinder {

    private CircleMineLikeListActivity target;

    @UiThread
    public CircleMineLikeListActivity_ViewBinding(CircleMineLikeListActivity mineflowbrowsehistoryactivity) {
        this(mineflowbrowsehistoryactivity, mineflowbrowsehistoryactivity.getWindow().getDecorView());
    }

    @UiThread
    public CircleMineLikeListActivity_ViewBinding(CircleMineLikeListActivity mineflowbrowsehistoryactivity, View view) {
        this.target = mineflowbrowsehistoryactivity;
        // Each lookup fails if the ID is missing or the view is of another type, so the layout
        // must contain both IDs as these widget types.
        mineflowbrowsehistoryactivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        mineflowbrowsehistoryactivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CircleMineLikeListActivity mineflowbrowsehistoryactivity = this.target;
        if (mineflowbrowsehistoryactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail with IllegalStateException at the
        // check above.
        this.target = null;

        mineflowbrowsehistoryactivity.iv_back = null;
        mineflowbrowsehistoryactivity.tv_title = null;

    }
}
