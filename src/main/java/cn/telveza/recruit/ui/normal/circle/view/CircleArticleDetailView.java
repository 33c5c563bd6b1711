/*
 * Callbacks through which the circle article detail screen receives a loaded post's detail and its
 * comments.
 */
package cn.telveza.recruit.ui.normal.circle.view;

import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;

public interface CircleArticleDetailView {
    void showCircleDetail(CircleNormalDetailBean circleDetailBean);
    void showCircleComment(CircleCommentBean circleDetailBean);
}
