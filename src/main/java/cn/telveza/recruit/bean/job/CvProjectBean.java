/*
 * Wraps a single UserCvBean.DataBean.ProjectExperienceBean as its Data field on top of BaseBean;
 * the getter returns null until set.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

public class CvProjectBean extends BaseBean{


    private UserCvBean.DataBean.ProjectExperienceBean Data;

    public UserCvBean.DataBean.ProjectExperienceBean getData() {
        return Data;
    }

    public void setData(UserCvBean.DataBean.ProjectExperienceBean data) {
        Data = data;
    }
}
