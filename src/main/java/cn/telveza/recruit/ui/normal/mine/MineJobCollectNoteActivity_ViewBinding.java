/*
 * Connects MineJobCollectNoteActivity's noahTitleBarLayout field to the NoahTitleBarLayout in its
 * view tree, and clears it again in unbind, which may run only once.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineJobCollectNoteActivity_ViewBinding implements Unbinder {
    private MineJobCollectNoteActivity activity;

    @UiThread
    public MineJobCollectNoteActivity_ViewBinding(MineJobCollectNoteActivity activity) {
        // Uses the decor view as root, so the layout must be inflated before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MineJobCollectNoteActivity_ViewBinding(MineJobCollectNoteActivity activity, View source) {
        this.activity = activity;
        // Throws IllegalStateException if the id is missing or the view found is not a
        // NoahTitleBarLayout.
        activity.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineJobCollectNoteActivity target = activity;
        // A null activity means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.noahTitleBarLayout = null;
    }
}
