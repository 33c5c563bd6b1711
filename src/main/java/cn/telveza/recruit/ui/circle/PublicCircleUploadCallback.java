/*
 * Handles the media upload step of publishing a circle. On success it turns each uploaded file
 * into a media entry, attaches the list to the activity's content and publish beans, and calls
 * postCircle. Every other outcome hides the loading view and clears isSubmitting so the publish
 * action can be tried again.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.bean.circle.PublicCircleBean;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class PublicCircleUploadCallback extends RequestApi.CallbackData {
    final PublicCircleActivity activity;

    PublicCircleUploadCallback(PublicCircleActivity publicCircleActivity) {
        this.activity = publicCircleActivity;
    }

    @Override // cn.telveza.recruit.net.RequestApi.CallbackData, cn.telveza.recruit.net.base.RequestBaseCallBack
    public void fail(String errMsg, String tag) {
        ToastUtils.showToastLong(errMsg);
        this.activity.hideLoadingView();
        this.activity.isSubmitting = false;
    }

    @Override // cn.telveza.recruit.net.RequestApi.CallbackData
    public void refreshTokenFailed() {
        this.activity.hideLoadingView();
        this.activity.isSubmitting = false;
    }

    @Override // cn.telveza.recruit.net.RequestApi.CallbackData
    public void refreshTokenSuccess() {
        this.activity.hideLoadingView();
        this.activity.isSubmitting = false;
    }

    @Override // cn.telveza.recruit.net.base.RequestBaseCallBack
    public void success(Object obj, String str) {
        List<UpLoadCircleBean.DataBean> data = ((UpLoadCircleBean) obj).getData();
        ArrayList<PublicCircleBean.CircleContentBean.MediaBean> arrayList = new ArrayList<>();
        for (UpLoadCircleBean.DataBean dataBean : data) {
            PublicCircleBean.CircleContentBean.MediaBean mediaBean = new PublicCircleBean.CircleContentBean.MediaBean();
            // The file size is cast to int for the media expand bean, with 0 as its second value.
            // Every entry gets the activity's single selectMediaType, so all files in one upload
            // share one media type.
            mediaBean.setMediaExpand(new PublicCircleBean.CircleContentBean.MediaBean.MediaExpandBean((int) dataBean.getFileSize(), 0));
            mediaBean.setMediaUrl(dataBean.getFileUrl());
            mediaBean.setMediaType(this.activity.selectMediaType);
            arrayList.add(mediaBean);
        }
        // Success leaves isSubmitting set and the loading view shown while postCircle is called.
        this.activity.contentBean.setMedia(arrayList);
        this.activity.publishBean.setCircleContent(this.activity.contentBean);
        this.activity.postCircle();
    }
}
