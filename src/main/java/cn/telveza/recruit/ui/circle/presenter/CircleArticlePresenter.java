/*
 * Presenter for the circle article detail screen. It holds the CircleArticleDetailView and a
 * Context, and its onRequestSuccess override routes each finished request by its URL. A detail
 * response goes to showCircleDetail and a comment-list response goes to showCircleComment; any
 * other URL is ignored.
 */
package cn.telveza.recruit.ui.circle.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.ui.circle.view.CircleArticleDetailView;

public class CircleArticlePresenter extends BasePresenter {
    CircleArticleDetailView articleView;
    Context context;

    public CircleArticlePresenter(CircleArticleDetailView articleView, Context context) {
        this.articleView = articleView;
        this.context = context;
    }

    //获取文章详情
    public void getCircleArticleDetail(String pk_tid) {

    }

    //文章评论
    public void commentArticle(String content) {

    }

    //获取文章评论列表
    public void getCircleArticleComment(String tpk_cid, int tPageIndex) {

    }

    public void praiseCircleComment(String commentId) {

    }

    @Override
    protected void onRequestSuccess(Object Data, String url) {
        // The constant is on the left, so a null url matches nothing here. Data is cast to the
        // view's bean type, which throws ClassCastException if the response for this URL is some
        // other type.
        if ("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleDetail".equals(url)){
            articleView.showCircleDetail((CircleNormalDetailBean) Data);
        }else if ("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleCommentList".equals(url)){
            articleView.showCircleComment((CircleCommentBean) Data);
        }
    }

    @Override
    protected void onRequstFail(String msg, String url) {
        if ("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleCommentList".equals(url)){

        }
    }

}
