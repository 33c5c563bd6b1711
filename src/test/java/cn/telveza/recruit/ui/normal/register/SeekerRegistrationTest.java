/*
 * Walks seeker registration as a freshly logged-in phone. The test fills the basic-info screen,
 * then the intention screen and its sub-screens for industry, position, salary and city, picking
 * each choice by tapping a row and going back with returnTo. After the next step the seeker main
 * screen must be started. The resume read back from the server must hold the name, the position
 * and the city the intention row showed. A second test opens the experience list and adds the
 * first work experience.
 */
package cn.telveza.recruit.ui.normal.register;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.filter.filter.CitySelectorActivity;
import cn.telveza.recruit.ui.comm.login.LoginJobTestBase;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** Seeker registration, from the screen a new phone's log-in opens (no extras). */
public class SeekerRegistrationTest extends LoginJobTestBase {
    /**
     * The list is laid out first so its children exist; child 0 is the header, so the first
     * intention row is child 1.
     */
    private static View intentionRow(NormalRegisterIntentionActivity screen, int id) {
        ListView list = screen.findViewById(R.id.listView);
        layout(list);
        return list.getChildAt(1).findViewById(id); // row 0 is the list's header
    }

    @Test
    public void aNewSeekerEntersBasicInfoAndAJobIntentionAndReachesTheSeekerMainScreen() {
        logIn("13700000030");
        NormalRegisterActivity register = Robolectric.buildActivity(NormalRegisterActivity.class).setup().get();
        settle(500);
        type(register, R.id.register_input_name_et, "张三");
        tap(register, R.id.gender_cil);
        // The gender picker is the latest dialog shown, and its boy icon sets the gender.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.boy_iv));
        tap(register, R.id.birthday_cil);
        tap(register, R.id.btnSubmit);

        tap(register, R.id.intention_cil);
        NormalRegisterIntentionActivity intention = nextOf(NormalRegisterIntentionActivity.class);
        tap(intentionRow(intention, R.id.industry_cil));
        ChooseJobIndustryActivity industry = nextOf(ChooseJobIndustryActivity.class);
        // The wait lets the industry lists load before a row is tapped.
        settle(800);
        tap(row(industry.findViewById(R.id.rc_menu_two), 1));
        returnTo(intention, industry);

        tap(intentionRow(intention, R.id.position_cil));
        NormalRegisterPositionActivity position = nextOf(NormalRegisterPositionActivity.class);
        settle(800);
        // A row in the first menu and then one in the third pick the position; the name read back
        // later must be Android开发.
        tap(row(position.findViewById(R.id.rc_menuOne), 0));
        tap(row(position.findViewById(R.id.rc_menu_three), 1));
        tap(withText(position.getWindow().getDecorView(), "保存"));
        returnTo(intention, position);

        tap(intentionRow(intention, R.id.salary_cil));
        // The salary row's choice is confirmed with confirm_btn on the intention screen.
        tap(intention, R.id.confirm_btn);
        tap(intentionRow(intention, R.id.address_cil));
        CitySelectorActivity city = nextOf(CitySelectorActivity.class);
        // The right_tv of the first city row is tapped.
        tap(row(city.findViewById(R.id.city_rv), 0).findViewById(R.id.right_tv));
        returnTo(intention, city);
        tap(intention, R.id.save_tv);
        returnTo(register, intention);

        tap(register, R.id.next_step_tv);
        // nextStarted here gives the class name of the started screen.
        assertEquals(MainIndexNormalTabActivity.class.getName(), nextStarted());
        UserCvBean.DataBean cv = ((UserCvBean) post("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", map(), UserCvBean.class).bean).getData();
        assertEquals("张三", cv.getUserBase().getName());
        assertEquals("Android开发", cv.getPositionPurposeExperience().get(0).getPositionName());
        // The city is compared with the text the intention row shows, not a fixed name, so the
        // test does not depend on which city is listed first.
        assertEquals(((android.widget.TextView) intentionRow(intention, R.id.end_tv3)).getText().toString(),
                cv.getPositionPurposeExperience().get(0).getCityName());
    }

    @Test
    public void aSeekerWithNoExperienceYetAddsTheFirstWorkExperienceFromTheList() {
        logIn("13700000031");
        NormalRegisterExpListActivity list = Robolectric.buildActivity(NormalRegisterExpListActivity.class).setup().get();
        settle(800);
        // The add icon sits in the first child of exp_list_ll, and nextOf checks that the work
        // experience screen is started.
        tap(((android.view.ViewGroup) list.findViewById(R.id.exp_list_ll)).getChildAt(0).findViewById(R.id.exp_add_iv));
        nextOf(NormalRegisterWorkExpActivity.class);
    }
}
