/*
 * Debounced click handler for PublicCircleActivity. Each click that passes the Butter Knife
 * DebouncingOnClickListener base goes with its view to onViewClicked, so one fast double tap does
 * not run it twice.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublicCirclePublishClickListener extends DebouncingOnClickListener {
    final PublicCircleActivity_ViewBinding binding;
    final PublicCircleActivity activity;

    PublicCirclePublishClickListener(PublicCircleActivity_ViewBinding publicCircleActivity_ViewBinding, PublicCircleActivity publicCircleActivity) {
        this.binding = publicCircleActivity_ViewBinding;
        this.activity = publicCircleActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
