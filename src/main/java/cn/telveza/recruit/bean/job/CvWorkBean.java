/*
 * Wraps a single UserCvBean.DataBean.WorkExperienceBean as its Data field on top of BaseBean; the
 * getter returns null until set.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

public class CvWorkBean extends BaseBean{


    private UserCvBean.DataBean.WorkExperienceBean Data;

    public UserCvBean.DataBean.WorkExperienceBean getData() {
        return Data;
    }

    public void setData(UserCvBean.DataBean.WorkExperienceBean data) {
        Data = data;
    }

}
