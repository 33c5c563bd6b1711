/*
 * Wraps a single UserCvBean.DataBean.CertificateExperienceBean as its Data field on top of
 * BaseBean; the getter returns null until the setter is called.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

public class CvCeriBean extends BaseBean {


    private UserCvBean.DataBean.CertificateExperienceBean Data;

    public UserCvBean.DataBean.CertificateExperienceBean getData() {
        return Data;
    }

    public void setData(UserCvBean.DataBean.CertificateExperienceBean data) {
        Data = data;
    }
}
