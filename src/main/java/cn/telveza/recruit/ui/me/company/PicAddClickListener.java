/*
 * Connects the image grid's callbacks to EditCompanyInfoNextActivity. Adding opens the activity's
 * image picker, and deleting removes the URL at that grid position from imageUrls.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.adapter.circle.GridImageAdapter;

class PicAddClickListener implements GridImageAdapter.onAddPicClickListener {
  final EditCompanyInfoNextActivity activity;
  
  PicAddClickListener(EditCompanyInfoNextActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onAddPicClick() {
    this.activity.openImagePicker();
  }
  
  @Override
  public void onDeleteItem(int position) {
    this.activity.imageUrls.remove(position);
  }
}
