/*
 * Wraps one Circle2Main2LocalListBean.RowsBean in a public mutable field so it can be passed as an
 * event.
 */
package cn.telveza.recruit.event;

import cn.telveza.recruit.bean.Circle2Main2LocalListBean;

public class Circle2PubSucEvent {
    public Circle2Main2LocalListBean.RowsBean circle2PubSucBean;

    public Circle2PubSucEvent(Circle2Main2LocalListBean.RowsBean circle2PubSucBean) {
        this.circle2PubSucBean = circle2PubSucBean;
    }
}
