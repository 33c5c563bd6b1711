/*
 * Finds the feedback screen's five views by id, assigns them to the activity's fields, and nulls
 * them again on unbind. Every lookup is required and checks the view's class, so a missing id or a
 * wrong view type fails at bind time. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.problemTypeRg = Utils.findRequiredViewAsType(source, R.id.problem_type_rg, "field 'problemTypeRg'", RadioGroup.class);
        target.inputLetterCountTv = Utils.findRequiredViewAsType(source, R.id.input_letter_count_tv, "field 'inputLetterCountTv'", TextView.class);
        target.submitContentEt = Utils.findRequiredViewAsType(source, R.id.submit_content_et, "field 'submitContentEt'", EditText.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
        target.pickLocalImageRv = Utils.findRequiredViewAsType(source, R.id.pick_local_image_rv, "field 'pickLocalImageRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its activity reference before clearing the fields. From then on the
        // five fields read null, and any later use must expect that.
        this.target = null;

        target.problemTypeRg = null;
        target.inputLetterCountTv = null;
        target.submitContentEt = null;
        target.commitBtn = null;
        target.pickLocalImageRv = null;
    }
}
