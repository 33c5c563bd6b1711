/*
 * Routes the image grid's add-picture tap to PublicCircleActivity.openGallery2; this listener does
 * nothing for the delete callback.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.adapter.circle.GridImageAdapter;

class PublicCirclePicClickListener implements GridImageAdapter.onAddPicClickListener {

    private final PublicCircleActivity activity;

    PublicCirclePicClickListener(PublicCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPicClick() {
        activity.openGallery2();
    }

    @Override
    public void onDeleteItem(int position) {

    }
}
