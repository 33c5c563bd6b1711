/*
 * Tests the app's start screens, each following the screens that open next and checking each one
 * by class with nextOf. Two tests answer the splash's first-launch consent dialog. Accepting leads
 * through the guide to login and its agreement link. Declining browses, as a visitor, a job the
 * test first posts to the server. The third test has a logged-in seeker switch to HR and follows
 * the splash through the face check to the HR registration info.
 */
package cn.telveza.recruit.ui.comm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.appguide.AppGuideActivity;
import cn.telveza.recruit.ui.comm.browsermode.BrowserModeActivity;
import cn.telveza.recruit.ui.comm.browsermode.JobDetailInBrowserModeActivity;
import cn.telveza.recruit.ui.comm.protocol.UserProtocolActivity;
import cn.telveza.recruit.ui.comm.rolechange.RoleChangedActivity;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.HrRegistrationJobsTest;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingVerifyActivity;
import cn.telveza.recruit.util.SpUtil;

/** Jobs that start at the splash: the guide and agreement pages, visitor browsing, and the role switch. */
public class StartPagesTest extends LoginJobTestBase {
    /**
     * Finds a button of the splash's first-launch consent dialog, looked up by its fragment tag. A
     * DialogFragment that builds its dialog without a view of its own returns null from getView,
     * so the search then falls back to the dialog window's decor view. Either way the result is
     * null when no view has the id.
     */
    private static View consentButton(SplashActivity splash, int id) {
        settle(300);
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("first_launch_dialog");
        View root = consent.getView() != null ? consent.getView() : consent.requireDialog().getWindow().getDecorView();
        return root.findViewById(id);
    }

    @Test
    public void theGuideAndThePrivacyAgreementOpenFromTheirLinks() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Accepting the consent leads to the app guide, and the guide's normal-user choice leads
        // on to login.
        tap(consentButton(splash, R.id.agree_tv));
        AppGuideActivity guide = nextOf(AppGuideActivity.class);
        tap(guide, R.id.normal_user_tv);
        LoginActivity login = nextOf(LoginActivity.class);
        TextView tip = login.findViewById(R.id.login_bottom_tip_tv);
        // The login page's bottom tip carries its links as ClickableSpans; calling onClick on the
        // first one runs the handler a tap on that text would run, without finding the text on
        // screen.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        links[0].onClick(tip);
        UserProtocolActivity agreement = nextOf(UserProtocolActivity.class);
        settle(300);
        // The first link opens the agreement screen on page 1 of its ViewPager, and the web view
        // in the second fragment must load from the configured server.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) agreement.findViewById(R.id.protocol_view_pager)).getCurrentItem());
        com.tencent.smtt.sdk.WebView page = agreement.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.content_web_view);
        assertTrue(page.getUrl(), page.getUrl().startsWith(System.getProperty("recruit.server").replaceAll("/$", "")));
    }

    @Test
    public void aVisitorWhoDeclinesBrowsesTheJobListAndAJobsDetail() {
        logIn("13700000070");
        // A logged-in user posts a job first, so the visitor list has a known newest entry; a null
        // errCode means the server took the post.
        assertEquals(null, post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition",
                map("WorkPositionName", "Android开发工程师", "MinSalary", "8000", "MaxSalary", "12000", "CityName", "南宁", "WorkLat", 22.8, "WorkLng", 108.3), cn.telveza.recruit.bean.company.PublicJobSuccessBean.class).errCode);
        // The saved seeker token is removed before the splash is built, so no stored seeker
        // session is left when it starts.
        SpUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).removeImmediately("last_time_c_token_json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining the consent leads to browsing mode.
        tap(consentButton(splash, R.id.un_agree_tv));
        BrowserModeActivity browse = nextOf(BrowserModeActivity.class);
        settle(1500);
        RecyclerView list = browse.findViewById(R.id.contentRv);
        // Newest first: the job just posted heads the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind its first rows;
        // without a layout, findViewHolderForAdapterPosition would return null for position 0.
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Android开发工程师", ((TextView) row.findViewById(R.id.jobNameTv)).getText().toString());
        // Tapping the first row must open the browse-mode detail of the same job.
        tap(row);
        JobDetailInBrowserModeActivity detail = nextOf(JobDetailInBrowserModeActivity.class);
        settle(1500);
        assertEquals("Android开发工程师", ((TextView) detail.findViewById(R.id.jobNameTv)).getText().toString());
    }

    @Test
    public void aSeekerSwitchesToHrAndTheSplashTakesTheNewHrThroughTheFaceCheckToRegisterInfo() {
        SpUtil sp = SpUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // The first-launch flag is set and the last role stored as "c" before log-in, matching a
        // seeker who has launched the app before.
        sp.saveBoolean("app_first_launch", true);
        sp.saveString("last_time_login", "c");
        logIn("13700000080");
        RoleChangedActivity roles = Robolectric.buildActivity(RoleChangedActivity.class).setup().get();
        // Choosing the HR side on the role screen goes back to the splash, after which the user
        // counts as a company user and the stored last role has changed from "c" to "b".
        tap(roles, R.id.search_person_rl);
        nextOf(SplashActivity.class);
        assertTrue(SaveUserData.getInstance().isCompanyUser());
        assertEquals("b", sp.getString("last_time_login", ""));
        // The splash sends the new HR to the face check intro. The face check helper of the HR
        // registration tests completes it, after which register info opens and the verify screen
        // is finishing.
        HrFacingVerifyActivity verify = HrRegistrationJobsTest.faceCheck(nextOf(HrFacingIntroActivity.class), "孙十", "450102199304044567");
        nextOf(HrRegisterInfoActivity.class);
        assertTrue(verify.isFinishing());
    }
}
