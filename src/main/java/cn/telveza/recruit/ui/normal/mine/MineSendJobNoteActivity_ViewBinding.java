/*
 * Connects MineSendJobNoteActivity's noahTitleBarLayout field to its view and clears it in unbind.
 * unbind throws if it is called a second time.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineSendJobNoteActivity_ViewBinding implements Unbinder {
    private MineSendJobNoteActivity activity;

    @UiThread
    public MineSendJobNoteActivity_ViewBinding(MineSendJobNoteActivity activity) {
        // The decor view is the search root, so the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MineSendJobNoteActivity_ViewBinding(MineSendJobNoteActivity activity, View source) {
        this.activity = activity;
        // Throws IllegalStateException if the id is absent or the view is not a
        // NoahTitleBarLayout.
        activity.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSendJobNoteActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.noahTitleBarLayout = null;
    }
}
