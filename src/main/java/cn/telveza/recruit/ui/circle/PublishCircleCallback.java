/*
 * Handles the reply to the circle publish request. Every outcome hides the loading view and clears
 * isSubmitting. A success whose tag is the publish endpoint also shows a long toast, broadcasts
 * the new circle over EventBus and ends the activity with RESULT_OK.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;

import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class PublishCircleCallback extends RequestApi.CallbackData {
    final PublicCircleActivity activity;

    PublishCircleCallback(PublicCircleActivity publicCircleActivity) {
        this.activity = publicCircleActivity;
    }

    @Override // cn.telveza.recruit.net.RequestApi.CallbackData, cn.telveza.recruit.net.base.RequestBaseCallBack
    public void fail(String errMsg, String tag) {
        ToastUtils.showToastShort(errMsg);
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
        this.activity.isSubmitting = false;
        this.activity.hideLoadingView();
        // The tag passed back with the reply decides the branch; a success for any other tag only
        // clears the submit state and leaves the activity open.
        if (str.equals("https://openapi.company.example/CircleService/OpenService/V1/Circle/PublishCircle")) {
            ToastUtils.showToastLong("发布成功");
            PublishCircleBean publishCircleBean = (PublishCircleBean) obj;
            if (!(publishCircleBean == null || publishCircleBean.getData() == null)) {
                // The published text is read from editCircleContent and written into the reply
                // data before the event is posted, so subscribers receive it; a null bean or null
                // data skips the event but still finishes.
                publishCircleBean.getData().setPublishContent(this.activity.editCircleContent.getText().toString());
                EventBus.getDefault().post(new CircleActivitySuccessEvent(1, publishCircleBean));
            }
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
