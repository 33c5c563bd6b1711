/*
 * Declares callbacks through which a company center screen receives its results: the ad list, the
 * company's base info and the company's activity data.
 */
package cn.telveza.recruit.ui.company.mine;

import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyLiveBean;

public interface MineCompanyCenterView {
    void getADS(ADsBean bean);
    void getCompanyInfoSucess(CompanyBaseInfoBean companyBaseInfoBean);
    void getCompanyActivity(CompanyLiveBean companyLiveBean);
}
