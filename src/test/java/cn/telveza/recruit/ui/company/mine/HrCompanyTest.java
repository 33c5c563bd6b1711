package cn.telveza.recruit.ui.company.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.HrTestBase;

/** Job 6: the HR edits the company's information from the mine tab. */
public class HrCompanyTest extends HrTestBase {
    @Test
    public void hrEditsTheCompanyIntroduction() throws Exception {
        hr("13800000051", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        tap(main.findViewById(R.id.topCompanyLl));
        EditCompanyInfoActivity info = next(EditCompanyInfoActivity.class);
        waitFor("company", () -> shows(info, "江城数码有限公司"));
        tap(info.findViewById(R.id.btn_next));
        EditCompanyInfoNextActivity intro = next(EditCompanyInfoNextActivity.class);
        ((EditText) intro.findViewById(R.id.edit_company_info)).setText("专注智能硬件的研发与销售");
        tap(intro.findViewById(R.id.btn_ok));
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        EditCompanyInfoBean saved = (EditCompanyInfoBean) post("NoahAccredit/OpenService/v1/PersonalEnterprise/GetEnterprise", map(), EditCompanyInfoBean.class).bean;
        assertEquals("专注智能硬件的研发与销售", saved.getData().getEnterprise().getRecommend());
    }
}
