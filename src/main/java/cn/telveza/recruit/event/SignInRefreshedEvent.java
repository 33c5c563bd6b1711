/*
 * Wraps one CheckUserJoinProjectBean.DataBean reference handed in at construction; the reference
 * itself is kept, not copied, and the setter can replace it.
 */
package cn.telveza.recruit.event;

import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;

/**
 * 签到信息刷新后会调用
 */
public class SignInRefreshedEvent {
    private CheckUserJoinProjectBean.DataBean dataBean;

    public SignInRefreshedEvent(CheckUserJoinProjectBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public CheckUserJoinProjectBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CheckUserJoinProjectBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
