package cn.telveza.recruit.ui.company.personcv;

/**
 * 完善企业信息
 *
 */
@Deprecated
public class FinishCompanyInfoWebViewActivity {

}
