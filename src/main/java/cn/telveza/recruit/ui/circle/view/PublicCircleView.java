package cn.telveza.recruit.ui.circle.view;

import cn.telveza.recruit.bean.circle.CircleAnonymousBean;

/**
 * Callback through which PublicCirclePresenter delivers the CircleAnonymousBean result to its
 * screen.
 */
public interface PublicCircleView {

    void setAnonymous(CircleAnonymousBean circleAnonymousBean);

}
