/*
 * Delivers the seeker's online resume to an HR's job and checks the result from both ends. The
 * seeker's user info is fetched and saved as the login screen would. The detail's deliver button
 * then starts ResumeDeliverActivity, whose completeness prompt and choice dialog are passed in
 * turn. The delivery must show in the seeker's delivered list and, after logging in as the HR, as
 * the only entry in the received list. IM is left after each test, so the connection does not
 * carry into the next.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;

/** From a job's detail the seeker delivers the online resume; the seeker's delivered list and the HR's received list hold it. */
public class SeekerDeliverTest extends SeekerTestBase {
    @After
    public void leaveIm() {
        ImUtil.exitIm();
    }

    @Test
    public void deliversTheOnlineResumeFromTheJobDetail() {
        hrCompany(hrPhone);
        // The returned job id is what both lists are later matched against.
        String id = postJob("Rust开发工程师", "110105", "朝阳区", 5000, 10000, 5, 2);
        seeker(seekerPhone);
        // the user info (with the IM token) as the login screen leaves it: the main screen connects IM
        UserBaseInfo info = (UserBaseInfo) post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(), UserBaseInfo.class).bean;
        SaveUserData.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), info);
        Activity detail = openJob(seekerMain(0), "Rust开发工程师");

        // The left button of the job detail starts the deliver screen.
        detail.findViewById(R.id.leftBtnTv).performClick();
        Intent[] it = new Intent[1];
        // Other screens may start first, so started Intents are drained until one names
        // ResumeDeliverActivity; the one-slot array lets the lambda keep it.
        waitUntil("deliver screen started", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && ResumeDeliverActivity.class.getName().equals(i.getComponent().getClassName())) it[0] = i;
            return it[0] != null;
        });
        // Built by hand from the caught Intent, since next would take whichever screen started
        // last.
        Activity deliver = Robolectric.buildActivity(ResumeDeliverActivity.class, it[0]).setup().get();
        // only the job intention is filled in: 20%, below 80 the prompt names what is missing
        waitUntil("perfection prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content_tv) != null);
        String prompt = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString();
        assertTrue(prompt, prompt.contains("工作经历") && prompt.contains("简历完成度20%") && !prompt.contains("求职意向"));
        // The prompt's left button leads on to the dialog holding the confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtnTv).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.confirmBtn).performClick();

        // Reads the delivered list from the server until the job id appears.
        waitUntil("delivered", () -> mine("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetUserDeliverPositionList").contains(id));
        // A showing dialog other than the choice one is the success dialog: it has a close icon
        // and no confirm button.
        waitUntil("success shown", () -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close_iv));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_iv).performClick();
        // Closing the success dialog finishes the deliver screen.
        assertTrue(deliver.isFinishing());

        logIn(hrPhone);
        List<String> got = mine("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList");
        // Exactly one received resume, for this job.
        assertEquals(List.of(id), got);
    }
}
