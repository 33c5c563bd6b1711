package cn.telveza.recruit.ui2.HrCircle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.wigt.ProgressWebView;

/** The HR circle page, a web page in the X5 view, shown in the HR main screen (no tab opens it in this version). */
public class HrCirclePageTest extends HrTestBase {
    @Test
    public void theHrCirclePageLoadsTheHrWebPage() throws Exception {
        hr("13800000041", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        HrCircleFragment circle = new HrCircleFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_tab_content_fl, circle).commitNow();
        ProgressWebView web = circle.getView().findViewById(R.id.webView);
        waitFor("page", () -> web.getUrl() != null);
        assertEquals(RequestUrl.getInstance().getWebHrPageHost(), web.getUrl());
    }
}
