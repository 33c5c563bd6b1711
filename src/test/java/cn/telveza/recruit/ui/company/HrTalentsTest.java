package cn.telveza.recruit.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import cn.telveza.recruit.bean.company.TopTalenListBean.DataBean.RowsBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;

/** Job 1: the HR home lists the talents, filters them and searches them by keyword. */
public class HrTalentsTest extends HrTestBase {
    private static List<String> names(MainIndexCompanyTabActivity main) {
        return rows(main.getWindow().getDecorView(), RowsBean.class).stream().map(RowsBean::getName).collect(Collectors.toList());
    }

    @Test
    public void hrHomeListsTheSeekersWithResumes() throws Exception {
        seeker("13700000001", "李明", "Java开发", "星河科技", "本科", 5);
        seeker("13700000002", "张芳", "销售代表", "远航贸易", "大专", 4);
        hr("13800000001", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        waitFor("talents", () -> names(main).size() == 2);
        assertEquals(List.of("张芳", "李明"), names(main));
        assertTrue(shows(main, "远航贸易 · 销售代表"));
    }
}
