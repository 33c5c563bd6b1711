/*
 * Checks the privacy settings with two accounts. The first logs in and registers a company by
 * name, then a seeker hides the resume and blocks and unblocks that company. The company must
 * exist before the seeker searches for it, so the first account's save runs first. Each change is
 * made in the UI and confirmed through the GetSetData and GetHideEnterprise service reads.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.BlockedEnterpriseBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.ui.normal.setting.PrivacySettingActivity;

/** The seeker hides the resume, blocks a company by name and unblocks it, from the privacy settings. */
public class PrivacyTest extends ResumeTestBase {
    @Test
    public void resumeIsHiddenAndACompanyBlockedAndUnblocked() {
        // a company the seeker can find by name
        logIn("13900009501");
        post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "星辰网络科技有限公司"), GetEnterpriseBaseAppBean.class);
        seeker("13900009502");
        Activity settings = start(Activity.class, new Intent());
        PrivacySettingActivity.launchActivity(settings, -1);
        Activity privacy = next(settings);
        // The empty-list label shows once the screen has loaded the block list, before anything is
        // blocked.
        waitFor(() -> "暂无屏蔽企业".equals(text(privacy, R.id.block_list_tv)));

        int before = ((NorGetSetData) post("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", map(), NorGetSetData.class).bean).getData().getOpenStatus();
        // The switch sits inside an included row, so its id is looked up within that row.
        android.view.View hide = privacy.findViewById(R.id.sw_hide_cv).findViewById(R.id.sw_change);
        hide.performClick();
        settle();
        int after = ((NorGetSetData) post("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", map(), NorGetSetData.class).bean).getData().getOpenStatus();
        // The open status flips with each click, so 1 - before is expected: 0 becomes 1 and 1
        // becomes 0.
        assertEquals(1 - before, after);

        later(1000);
        tap(privacy, R.id.open_block_list_rl);
        Activity blocked = next(privacy);
        settle();
        tapText(blocked, "新增");
        // A partial name typed in the dialog must bring up the full company name as a match to
        // tap.
        tapDialogType(R.id.input_enterprise_et, "星辰");
        waitFor(() -> dialogShows("星辰网络科技有限公司"));
        tapDialogText("星辰网络科技有限公司");
        waitFor(() -> shows(blocked, "星辰网络科技有限公司"));
        BlockedEnterpriseBean list = (BlockedEnterpriseBean) post("NoahAccredit/openService/v1/PersonalUser/GetHideEnterprise", map(), BlockedEnterpriseBean.class).bean;
        assertEquals("星辰网络科技有限公司", list.getData().get(0).getEnterpriseName());

        // The row's delete icon unblocks at once with no confirm dialog, after which the service
        // list must be empty.
        tap(blocked, R.id.item_delete_iv);
        waitFor(() -> !shows(blocked, "星辰网络科技有限公司"));
        list = (BlockedEnterpriseBean) post("NoahAccredit/openService/v1/PersonalUser/GetHideEnterprise", map(), BlockedEnterpriseBean.class).bean;
        assertTrue(list.getData().isEmpty());
    }
}
