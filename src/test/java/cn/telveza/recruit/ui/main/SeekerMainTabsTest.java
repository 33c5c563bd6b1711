/*
 * Signs in as a seeker ("c") through the launcher and taps each of the five bottom tabs, checking
 * that the tab's fragment, found by its "tab" + index tag, is shown while every other tab fragment
 * is hidden.
 */
package cn.telveza.recruit.ui.main;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.msg.MsgNormalFragment;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.circle2.Circle2MainFragment;
import cn.telveza.recruit.ui2.userJobfair.UserJobfairFragment;
import cn.telveza.recruit.ui2.userMy.UserNewMyFragment;
import cn.telveza.recruit.ui2.userNewHome.UserNewHomeFragment;

public class SeekerMainTabsTest extends MainScreenTestBase {
    @Test
    public void aTapOnEachTabShowsThatTabsFragment() throws Exception {
        MainIndexNormalTabActivity main = (MainIndexNormalTabActivity) startWithSession("c", "13900000020");
        tapTab(main, R.id.main_tab1_tv, 1, UserJobfairFragment.class);
        tapTab(main, R.id.main_tab2_tv, 2, Circle2MainFragment.class);
        tapTab(main, R.id.main_tab3_tv, 3, MsgNormalFragment.class);
        tapTab(main, R.id.main_tab4_tv, 4, UserNewMyFragment.class);
        // Tab 0 comes last, so returning to the first tab after the other four have each hidden it
        // is checked too.
        tapTab(main, R.id.main_tab0_tv, 0, UserNewHomeFragment.class);
    }
}
