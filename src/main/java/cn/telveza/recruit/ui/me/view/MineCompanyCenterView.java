/*
 * Callbacks a company center screen implements to receive company base info, ads and company
 * activity, each delivered as its parsed bean.
 */
package cn.telveza.recruit.ui.me.view;

import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyLiveBean;

public interface MineCompanyCenterView {

    void getCompanyInfoSucess(CompanyBaseInfoBean companyBaseInfoBean);

    void getADS(ADsBean aDsBean);

    void getCompanyActivity(CompanyLiveBean companyLiveBeans);
}
