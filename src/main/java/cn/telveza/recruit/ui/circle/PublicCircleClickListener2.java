package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second bound view that forwards to the same onViewClicked. The view argument is what tells the
 * two views apart.
 */
class PublicCircleClickListener2 extends DebouncingOnClickListener {
    final PublicCircleActivity_ViewBinding binding;
    final PublicCircleActivity activity;

    PublicCircleClickListener2(PublicCircleActivity_ViewBinding publicCircleActivity_ViewBinding, PublicCircleActivity publicCircleActivity) {
        this.binding = publicCircleActivity_ViewBinding;
        this.activity = publicCircleActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
