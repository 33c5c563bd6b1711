/*
 * Walks one job intention through add, edit and remove in the intention manager. After each step
 * it checks both the server's saved list and what the manager shows. intentions() re-reads the
 * saved list from the online resume on every call, and openManager() logs in the given seeker and
 * opens the manager the same way each time. Each test uses its own phone number. One more test
 * checks the empty manager, and another picks the work status from a popup sheet, then reopens the
 * manager to see that the status was kept.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.PurposeEntNature;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;

/** The seeker adds, edits and removes a job intention from the intention manager the mine tab opens. */
public class JobIntentionTest extends ResumeTestBase {
    /**
     * The list is fetched fresh on each call, so an assertion made after a step sees the server
     * state that step left.
     */
    private static List<UserCvBean.DataBean.PositionPurposeExperienceBean> intentions() {
        return OnlineResumeTest.resume().getPositionPurposeExperience();
    }

    /** A new seeker's intention manager, opened as the mine tab opens it. */
    private static Activity openManager(String phone) {
        seeker(phone);
        Activity mine = start(Activity.class, new Intent());
        ManagerJobIntentionActivity.launchActivity(mine, 501);
        Activity manager = next(mine);
        settle();
        return manager;
    }

    @Test
    public void anIntentionIsAddedEditedAndRemoved() {
        Activity manager = openManager("13900009201");
        tap(manager, R.id.btn_add_job_intent_fl);
        Activity add = next(manager);
        tap(add, R.id.rl_post);
        Activity post = next(add);
        waitFor(() -> shows(post, "技术"));
        tapText(post, "技术");
        waitFor(() -> shows(post, "Android开发"));
        tapText(post, "Android开发");
        back(post, add);
        tap(add, R.id.rl_industry);
        Activity industry = next(add);
        waitFor(() -> shows(industry, "计算机软件"));
        tapText(industry, "计算机软件");
        back(industry, add);
        // The address picker's submit is pressed without turning it, and the saved city is later
        // expected to be 北京.
        tap(add, R.id.rl_address);
        tap(add, R.id.btnSubmit);
        // The salary picker is likewise confirmed as it opens, before the intention is saved.
        tap(add, R.id.rl_choose_salary);
        tap(add, R.id.confirm_btn);
        tap(add, R.id.btn_ok);
        back(add, manager);

        // Index 0: the account had no intention, so the added one is the first.
        UserCvBean.DataBean.PositionPurposeExperienceBean saved = intentions().get(0);
        assertEquals("Android开发", saved.getPositionName());
        assertEquals("计算机软件", saved.getProfessionName());
        assertEquals("北京", saved.getCityName());
        waitFor(() -> shows(manager, "Android开发"));
        // the seeker home's intention tabs come from this list
        PurposeEntNature home = (PurposeEntNature) post("NoahAccredit/OpenService/V1/PersonalUser/GetHomePositionPurpose", map(), PurposeEntNature.class).bean;
        assertEquals("Android开发", home.getData().getPurpose().get(0).getPositionName());

        // edit: another industry
        tapText(manager, "Android开发");
        Activity edit = next(manager);
        waitFor(() -> "计算机软件".equals(text(edit, R.id.tv_industry)));
        tap(edit, R.id.rl_industry);
        Activity industry2 = next(edit);
        waitFor(() -> shows(industry2, "互联网"));
        tapText(industry2, "互联网");
        back(industry2, edit);
        tap(edit, R.id.btn_ok);
        back(edit, manager);
        // There is still exactly one entry, so editing replaced the intention and did not add a
        // second.
        assertEquals(1, intentions().size());
        assertEquals("互联网", intentions().get(0).getProfessionName());

        // remove
        waitFor(() -> shows(manager, "Android开发"));
        tapText(manager, "Android开发");
        Activity remove = next(manager);
        settle();
        // The first toolbar button on the intention screen starts the removal, and the dialog's
        // right-hand button confirms it.
        tap(remove, R.id.btn_toolbar_1);
        tapDialog(R.id.btn_right_tv);
        back(remove, manager);
        assertTrue(intentions().isEmpty());
        // The label reads the saved count over 3, so it must drop to 0/3 once the list is empty.
        waitFor(() -> "0/3".equals(text(manager, R.id.label_tip_tv)));
        assertFalse(shows(manager, "Android开发"));
    }

    @Test
    public void aSeekerWithNoIntentionSeesTheAddButton() {
        Activity manager = openManager("13900009203");
        waitFor(() -> "0/3".equals(text(manager, R.id.label_tip_tv)));
        assertTrue(manager.findViewById(R.id.btn_add_job_intent_fl).isShown());
    }

    @Test
    public void theStatusIsChosenByTouchingItsRowAndSaved() {
        Activity manager = openManager("13900009202");
        tap(manager, R.id.select_your_status_ll);
        // The status rows sit in a popup window, not in the activity's views, so the sheet is
        // taken from the application's latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // a touch on the row's words reaches the row
        View row = withText(sheet, "在职-考虑机会");
        assertNotNull(row);
        // Climbs from the text view to the nearest ancestor that has a click listener, stopping at
        // the root. A real touch on the words reaches the clickable row the same way.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        // The sheet's submit button sends the chosen status, and the toast confirms the save.
        assertTrue(sheet.findViewById(R.id.btn_submit).performClick());
        waitFor(() -> "保存成功".equals(toast()));

        // A fresh manager loads the status from the server, so seeing it there shows the status
        // was stored and not only displayed on the old screen.
        ManagerJobIntentionActivity.launchActivity(manager, 501);
        Activity again = next(manager);
        waitFor(() -> "在职-考虑机会".equals(text(again, R.id.tv_work_status)));
    }
}
