/*
 * Forwards taps from the feedback image grid to FeedbackActivity: the add tile opens the image
 * picker and a delete removes the file at that position.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.adapter.circle.GridImageAdapter;

class FeedbackPicClickListener implements GridImageAdapter.onAddPicClickListener {
    final FeedbackActivity activity;

    FeedbackPicClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPicClick() {
        activity.pickImage();
    }

    @Override
    public void onDeleteItem(int position) {
        activity.removeUploadedFile(position);
    }
}
