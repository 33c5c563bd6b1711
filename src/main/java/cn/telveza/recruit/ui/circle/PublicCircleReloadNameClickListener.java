package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The reload-name button forwards to the same onViewClicked as the publish button. The view
 * argument is what tells the two views apart.
 */
class PublicCircleReloadNameClickListener extends DebouncingOnClickListener {
    final PublicCircleActivity_ViewBinding binding;
    final PublicCircleActivity activity;

    PublicCircleReloadNameClickListener(PublicCircleActivity_ViewBinding publicCircleActivity_ViewBinding, PublicCircleActivity publicCircleActivity) {
        this.binding = publicCircleActivity_ViewBinding;
        this.activity = publicCircleActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
