/*
 * Wraps a single UserCvBean.DataBean.EducationExperienceBean as its Data field on top of BaseBean;
 * the getter returns null until the setter is called.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

public class CvEducationBean extends BaseBean {

    private UserCvBean.DataBean.EducationExperienceBean Data;

    public UserCvBean.DataBean.EducationExperienceBean getData() {
        return Data;
    }

    public void setData(UserCvBean.DataBean.EducationExperienceBean data) {
        Data = data;
    }

}
