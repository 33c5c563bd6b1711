/*
 * Click listener that finishes the activity hosting the given PrePhotoFragment, closing the whole
 * screen.
 */
package cn.telveza.recruit.fragment.photo;

import android.view.View;

import cn.telveza.recruit.ui.comm.pictrue.PrePhotoFragment;

class FinishClickListener implements View.OnClickListener {
    final PrePhotoFragment fragment;
    FinishClickListener(PrePhotoFragment prePhotoFragment) {
        this.fragment = prePhotoFragment;
    }
    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
