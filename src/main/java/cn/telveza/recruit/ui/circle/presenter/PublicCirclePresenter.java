/*
 * Presenter for the publish-to-circle screen. It keeps the PublicCircleView and a Context. Its
 * success override passes a CircleAnonymousBean result to the view's setAnonymous, and it tells
 * requests apart by the URL each callback receives.
 */
package cn.telveza.recruit.ui.circle.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.bean.circle.CircleAnonymousBean;
import cn.telveza.recruit.bean.circle.PublicCircleBean;
import cn.telveza.recruit.ui.circle.view.PublicCircleView;

public class PublicCirclePresenter extends BasePresenter {

    PublicCircleView publicCircleView;
    private Context context;

    public PublicCirclePresenter(Context context, PublicCircleView publicCircleView) {
        this.publicCircleView = publicCircleView;
        this.context = context;
    }

    public void getAnonymous() {
    }

    public void publicCircle(PublicCircleBean publicCircleBean) {
    }

    @Override
    protected void onRequestSuccess(Object Data, String url) {
        // Here equals is called on url itself, so a null url throws NullPointerException, unlike a
        // comparison with the constant first.
        if (url.equals("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetAnonymous")) {
            // The update is skipped when no view is set. Data is cast to CircleAnonymousBean,
            // which throws ClassCastException if the result is another type.
            if (publicCircleView != null)
                publicCircleView.setAnonymous((CircleAnonymousBean) Data);
        } else if (url.equals("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/PublishCircle")) {

        }
    }

    @Override
    protected void onRequstFail(String msg, String url) {
        if (url.equals("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetAnonymous")) {

        } else if (url.equals("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/PublishCircle")) {

        }
    }
}
