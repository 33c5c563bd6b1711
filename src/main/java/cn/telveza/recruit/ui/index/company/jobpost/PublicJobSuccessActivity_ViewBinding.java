/*
 * Binds the three buttons of PublicJobSuccessActivity to its fields with ButterKnife and routes
 * their clicks, debounced, to onViewClicked; unbind nulls those fields and removes the listeners.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * from a given root.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class PublicJobSuccessActivity_ViewBinding implements Unbinder {
    private PublicJobSuccessActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's button fields are nulled.
     */
    private View findPersonView;
    private View publicNextView;
    private View toolbar1View;

    @UiThread
    public PublicJobSuccessActivity_ViewBinding(PublicJobSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicJobSuccessActivity_ViewBinding(final PublicJobSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a Button, naming the field in
        // the message.
        view = Utils.findRequiredView(source, R.id.btn_find_person, "field 'btnFindPerson' and method 'onViewClicked'");
        target.btnFindPerson = Utils.castView(view, R.id.btn_find_person, "field 'btnFindPerson'", Button.class);
        findPersonView = view;
        // Debounced listener: a second tap before the first is handled is ignored, so one tap
        // cannot start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_public_next, "field 'btnPublicNext' and method 'onViewClicked'");
        target.btnPublicNext = Utils.castView(view, R.id.btn_public_next, "field 'btnPublicNext'", Button.class);
        publicNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnToolbar1' and method 'onViewClicked'");
        target.btnToolbar1 = Utils.castView(view, R.id.btn_toolbar_1, "field 'btnToolbar1'", Button.class);
        toolbar1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicJobSuccessActivity target = this.target;
        // unbind is single-use; a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnFindPerson = null;
        target.btnPublicNext = null;
        target.btnToolbar1 = null;

        // Removing the listeners drops their hold on the activity once the screen is gone.
        findPersonView.setOnClickListener(null);
        findPersonView = null;
        publicNextView.setOnClickListener(null);
        publicNextView = null;
        toolbar1View.setOnClickListener(null);
        toolbar1View = null;
    }
}
