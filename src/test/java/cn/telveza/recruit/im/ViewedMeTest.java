package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.msg.EnterpriseConnectListFragment;
import cn.telveza.recruit.ui.company.msg.EnterpriseLookMeFragment;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;

/** The HR's contacts and who viewed me. */
@Config(qualifiers = "w360dp-h780dp") // a phone's height: the tabs' lists get room below the header
public class ViewedMeTest extends ImTestBase {

    /** A seeker opens the HR's job and chats: 沟通过 lists the seeker with the job, 谁看过我 the viewer, whose tap opens the resume. */
    @Test
    public void theHrSeesContactsAndViewers() {
        hr("13700002010", "冯经理");
        String job = postJob("前端工程师");
        UserBaseInfo seeker = seeker("13700002060", "陈四");
        seekerChats(job, "我对前端岗位有兴趣");

        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity main = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        View contacts = tab(main, "沟通过", EnterpriseConnectListFragment.class);
        waitUntil("contact listed", () -> withText(contacts, "陈四") != null && withText(contacts, "前端工程师") != null);

        View viewers = tab(main, "谁看过我", EnterpriseLookMeFragment.class);
        waitUntil("viewer listed", () -> withText(viewers, "陈四") != null);
        tapRow(viewers, "陈四");
        waitUntil("resume opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity cv = next();
        assertEquals(PersonCvDetailInfoActivity.class, cv.getClass());
        assertEquals(seeker.getData().getPK_UID(), cv.getIntent().getStringExtra("PK_UID"));
    }

    /** Taps the message tab's page title and returns the view of the page (a fragment of type page) it shows. */
    private static View tab(MainIndexCompanyTabActivity main, String title, Class<? extends Fragment> page) {
        View tab = withText(main.getWindow().getDecorView(), title);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        waitUntil(title + " shown", () -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment g : f.getChildFragmentManager().getFragments()) if (page.isInstance(g)) return g.getView();
        throw new AssertionError("no page " + title);
    }
}
