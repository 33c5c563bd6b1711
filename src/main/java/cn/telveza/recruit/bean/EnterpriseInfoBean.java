package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * Holds only a logo URL and, unlike the replies here, does not extend BaseBean.
 */
public class EnterpriseInfoBean implements Serializable {
    private String LogoUrl;

    public String getLogoUrl() {
        return LogoUrl;
    }
}
