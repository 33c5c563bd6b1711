/*
 * Presenter for a person's circle detail screen, holding the CirclePersonalDetailView and the
 * Context given by the caller. Its success and failure overrides both test whether the finished
 * request is the comment-list URL. Each puts the constant on the left of the comparison, so a null
 * url matches nothing.
 */
package cn.telveza.recruit.ui.circle.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.ui.circle.view.CirclePersonalDetailView;

public class CirclePersonalDeatailPresenter extends BasePresenter {
    CirclePersonalDetailView personalDetailView;
    Context context;

    public CirclePersonalDeatailPresenter(CirclePersonalDetailView personalDetailView, Context context) {
        this.personalDetailView = personalDetailView;
        this.context = context;
    }

    //获取文章详情
    public void getCircleArticleDetail(String pk_tid){

    }
    //文章评论
    public void commentArticle(String content){

    }

    //获取文章评论列表
    public void getCircleArticleComment(String tpk_cid,int tPageIndex){

    }

    @Override
    protected void onRequestSuccess(Object Data, String url) {
        if ("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleCommentList".equals(url)) {

        }
    }

    @Override
    protected void onRequstFail(String msg, String url) {
        if ("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleCommentList".equals(url)) {

        }
    }
}
