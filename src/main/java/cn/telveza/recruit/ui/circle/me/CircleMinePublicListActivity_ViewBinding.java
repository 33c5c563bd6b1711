/*
 * Links CircleMinePublicListActivity's tv_title and iv_back fields to the views with matching IDs,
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

public class CircleMinePublicListActivity_ViewBinding implements Unbinder {

    private CircleMinePublicListActivity target;

    @UiThread
    public CircleMinePublicListActivity_ViewBinding(CircleMinePublicListActivity mineflowbrowsehistoryactivity) {
        this(mineflowbrowsehistoryactivity, mineflowbrowsehistoryactivity.getWindow().getDecorView());
    }

    @UiThread
    public CircleMinePublicListActivity_ViewBinding(CircleMinePublicListActivity mineflowbrowsehistoryactivity, View view) {
        this.target = mineflowbrowsehistoryactivity;
        // A lookup fails if the ID is missing or the view is of another type, so the layout needs
        // both IDs as these widget types.
        mineflowbrowsehistoryactivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        mineflowbrowsehistoryactivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CircleMinePublicListActivity mineflowbrowsehistoryactivity = this.target;
        if (mineflowbrowsehistoryactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw IllegalStateException at the
        // check above.
        this.target = null;

        mineflowbrowsehistoryactivity.tv_title = null;
        mineflowbrowsehistoryactivity.iv_back = null;

    }
}
