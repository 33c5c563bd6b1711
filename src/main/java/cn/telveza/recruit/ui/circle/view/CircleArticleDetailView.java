/*
 * Callbacks through which a presenter hands the article screen a loaded detail bean or a comments
 * bean.
 */
package cn.telveza.recruit.ui.circle.view;

import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;

public interface CircleArticleDetailView {

    void showCircleDetail(CircleNormalDetailBean circleDetailBean);

    void showCircleComment(CircleCommentBean circleCommentBean);

}
