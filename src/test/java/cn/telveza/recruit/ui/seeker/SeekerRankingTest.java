package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.normal.famous.FamousRankingActivity;
import cn.telveza.recruit.ui2.normal.famous.FamousRankingDetailFragment;

/** The company ranking (home link noah://EntRank): its 订阅榜 lists the most followed company first, with its job;
 *  a billboard of the back office (reference.json's, by industry) lists the companies of its industry and opens them. */
public class SeekerRankingTest extends SeekerTestBase {
    /** SaveEnterpriseBaseApp's answer: the saved company. */
    public static class Ent extends BaseBean {
        public Map<String, Object> Data;
    }

    /** The logged-in HR's company in that industry, as HrRegisterNewCompanyActivity saves it; returns its id. */
    private static String company(String name, String abbreviation, String professionId) {
        Ent ent = (Ent) post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", name, "Abbreviation", abbreviation,
                "ProfessionID", professionId, "Scale", 3, "Capital", 2, "BusinessLicense", "91110105MA00000001", "BusinessLicenseKey", 0), Ent.class).bean;
        post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", "赵经理", "PositionName", "招聘经理", "EnterpriseName", name), Reply.class);
        return (String) ent.Data.get("PK_EID");
    }

    @Test
    public void followRankingListsTheMostFollowedCompanyFirst() {
        logIn(hrPhone);
        String eid = company("极光数据科技有限公司", "极光数据", "101"); // 互联网
        postJob("数据分析师", "110105", "朝阳区", 9000, 15000, 5, 2);
        logIn("13900000701"); // a newer company with no follower
        company("晨星软件有限公司", "晨星软件", "102"); // 计算机软件
        postJob("测试工程师", "110105", "朝阳区", 6000, 9000, 5, 2);
        for (String phone : new String[]{"13900000702", seekerPhone}) {
            logIn(phone);
            post("NoahAccredit/OpenService/V1/PersonalUser/FollowEnterprise", map("PK_EID", eid, "Source", eid), Reply.class);
        }

        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://EntRank"))).setup();
        Activity ranking = next();
        assertEquals(FamousRankingActivity.class, ranking.getClass());
        ranking.findViewById(R.id.subscribeRankingRl).performClick();
        FragmentActivity detail = (FragmentActivity) next();
        RecyclerView rv = companies(detail);
        waitUntil("ranking", rv, () -> rv.getChildCount() > 1);
        // child 0 is the list's header row (订阅榜); the top company comes first after it
        assertTrue(texts(rv.getChildAt(1)).toString(), shows(rv.getChildAt(1), "极光数据") && shows(rv.getChildAt(1), "数据分析师"));
        rowWith(rv, "晨星软件");

        RecyclerView boards = ranking.findViewById(R.id.bottomRankingRv);
        waitUntil("the billboard's row", boards, () -> shows(boards, "互联网名企榜") && shows(boards, "极光数据科技有限公司"));
        withText(boards, "互联网名企榜").performClick();
        RecyclerView board = companies((FragmentActivity) next());
        waitUntil("its company", board, () -> shows(board, "极光数据"));
        assertFalse(shows(board, "晨星软件"));
    }

    private static RecyclerView companies(FragmentActivity detail) {
        return SeekerHomeTest.list(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FamousRankingDetailFragment).findFirst().get());
    }
}
