/*
 * Receives the result of one upload request for EditCompanyInfoNextActivity, tagged with a
 * position that is passed to handleUploadResult on success. Every outcome, including token
 * refresh, ends by hiding the loading view.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

class UploadResultCallback extends RequestApi.CallbackData {
  final EditCompanyInfoNextActivity activity;
  
  final int position;
  
  UploadResultCallback(EditCompanyInfoNextActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void fail(String message, String type) {
    ToastUtils.showToastLong(message);
    // Only when position is 1, selectedImages is cut back to the length of imageUrls; for example,
    // 2 URLs and 5 images drops indices 2 to 4.
    if (this.position == 1) {
      // The failed image batch leaves the grid, so grid positions keep matching imageUrls.
      this.activity.selectedImages.subList(this.activity.imageUrls.size(), this.activity.selectedImages.size()).clear();
      this.activity.imageAdapter.notifyDataSetChanged();
    }
    this.activity.hideLoadingView();
  }
  
  @Override
  public void refreshTokenFailed() {
    this.activity.hideLoadingView();
  }
  
  @Override
  public void refreshTokenSuccess() {
    this.activity.hideLoadingView();
  }
  
  @Override
  public void success(Object data, String type) {
    this.activity.handleUploadResult(this.position, data);
    this.activity.hideLoadingView();
  }
}
