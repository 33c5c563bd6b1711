/*
 * Binds the fragment's four annotated view fields to views looked up by id in the inflated layout,
 * and clears them on unbind.
 */
package cn.telveza.recruit.ui2.normal.meeting.airtalk;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class MtAirTalkList2Fragment_ViewBinding implements Unbinder {
    private MtAirTalkList2Fragment target;

    @UiThread
    public MtAirTalkList2Fragment_ViewBinding(MtAirTalkList2Fragment target, View source) {
        this.target = target;

        target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
        target.beginningCtv = Utils.findRequiredViewAsType(source, R.id.beginningCtv, "field 'beginningCtv'", CheckedTextView.class);
        target.livingCtv = Utils.findRequiredViewAsType(source, R.id.livingCtv, "field 'livingCtv'", CheckedTextView.class);
        target.replayCtv = Utils.findRequiredViewAsType(source, R.id.replayCtv, "field 'replayCtv'", CheckedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MtAirTalkList2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoLoadMoreLayout = null;
        target.beginningCtv = null;
        target.livingCtv = null;
        target.replayCtv = null;
    }
}
