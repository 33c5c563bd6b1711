/*
 * Links CircleMineViewHistoryListActivity's iv_back and tv_title fields to the views with matching
 * IDs, and clears them again. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches a given view. unbind works once per binding object.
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

public class CircleMineViewHistoryListActivity_ViewBinding implements Unbinder {

    private CircleMineViewHistoryListActivity target;

    @UiThread
    public CircleMineViewHistoryListActivity_ViewBinding(CircleMineViewHistoryListActivity mineflowbrowsehistoryactivity) {
        this(mineflowbrowsehistoryactivity, mineflowbrowsehistoryactivity.getWindow().getDecorView());
    }

    @UiThread
    public CircleMineViewHistoryListActivity_ViewBinding(CircleMineViewHistoryListActivity mineflowbrowsehistoryactivity, View view) {
        this.target = mineflowbrowsehistoryactivity;
        // findRequiredViewAsType fails when the ID is absent or the view has another type, so the
        // layout must contain both IDs as these widget types.
        mineflowbrowsehistoryactivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        mineflowbrowsehistoryactivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CircleMineViewHistoryListActivity mineflowbrowsehistoryactivity = this.target;
        if (mineflowbrowsehistoryactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so calling unbind a second time throws
        // IllegalStateException.
        this.target = null;

        mineflowbrowsehistoryactivity.iv_back = null;
        mineflowbrowsehistoryactivity.tv_title = null;

    }
}
