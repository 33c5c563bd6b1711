/*
 * Single callback that passes a CircleAnonymousBean to whichever view implements it.
 */
package cn.telveza.recruit.ui.normal.circle.view;

import cn.telveza.recruit.bean.circle.CircleAnonymousBean;

public interface PublicCircleView {
    void setAnonymous(CircleAnonymousBean anonymousBean);
}
