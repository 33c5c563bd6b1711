/*
 * Checks the mine tab's three lists against one seeker's actions. The seeker collects one posted
 * job and opens a second. The seeker then delivers to that second job with the request the resume
 * screen sends, and never opens a third job. Each list is opened from its entry and awaited until
 * it shows the expected jobs and leaves out the others.
 */
package cn.telveza.recruit.ui.seeker;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** The mine tab's collected, viewed and delivered lists show the jobs the seeker acted on. */
public class SeekerMineListsTest extends SeekerTestBase {
    /**
     * Switches to the mine tab, waits until the entry is shown, taps it and builds the started
     * list screen. It returns the whole window so the text checks cover every row.
     */
    private static View list(MainIndexNormalTabActivity main, int entry) {
        main.findViewById(R.id.main_tab4_tv).performClick();
        waitUntil("mine tab", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        Activity a = next();
        return a.getWindow().getDecorView();
    }

    @Test
    public void mineListsShowCollectedViewedAndDeliveredJobs() {
        hrCompany(hrPhone);
        postJob("数据分析师", "110105", "朝阳区", 5000, 10000, 5, 2);
        String delivered = postJob("运维工程师", "110108", "海淀区", 6000, 9000, 4, 1);
        postJob("产品经理", "110108", "海淀区", 6000, 9000, 4, 1);
        seeker(seekerPhone);
        MainIndexNormalTabActivity main = seekerMain(0);
        Activity detail = openJob(main, "数据分析师");
        field(detail, "collectIv").performClick();
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        openJob(main, "运维工程师");
        // the request ResumeDeliverActivity makes when the seeker sends the online resume
        post("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", map("PK_WPID", delivered, "DeliverFrom", 4, "DeliverType", 0,
                "UserResumeAccessoryID", "", "ResumeUrl", ""), AccessoryResumeBean.class);

        View collected = list(main, R.id.myBtnCollectLl);
        waitUntil("collected list", () -> shows(collected, "数据分析师") && shows(collected, "朝阳区 · 1年以下")); // WorkTime 2 in words
        View viewed = list(main, R.id.myBtnHistoryLl);
        // 产品经理 was posted but never opened, so its absence shows the viewed list holds only opened
        // jobs, not every posted one.
        waitUntil("viewed list", () -> shows(viewed, "数据分析师") && shows(viewed, "运维工程师") && !shows(viewed, "产品经理"));
        View sent = list(main, R.id.myBtnCommunicateLl);
        // 数据分析师 was viewed and collected but never delivered, so it must stay out of the delivered
        // list.
        waitUntil("delivered list", () -> shows(sent, "运维工程师") && !shows(sent, "数据分析师"));
    }
}
