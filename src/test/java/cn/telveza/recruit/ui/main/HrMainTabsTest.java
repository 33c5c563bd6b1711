/*
 * Checks that tapping each bottom tab on the HR main screen shows that tab's fragment, using the
 * base class's tapTab, and that tapping the tab-2 view adds no fragment tagged tab2.
 */
package cn.telveza.recruit.ui.main;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.live.ui.create.LiveHomeFragment;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.msg.MsgCompanyFragment;
import cn.telveza.recruit.ui2.NewMy.NewHrMineFragment;
import cn.telveza.recruit.ui2.hrNewHome.HrHomeMainFragment;

public class HrMainTabsTest extends MainScreenTestBase {
    @Test
    public void aTapOnEachTabShowsThatTabsFragment() throws Exception {
        MainIndexCompanyTabActivity main = (MainIndexCompanyTabActivity) startWithSession("b", "13900000021");
        tapTab(main, R.id.main_tab1_tv, 1, LiveHomeFragment.class);
        tapTab(main, R.id.main_tab3_tv, 3, MsgCompanyFragment.class);
        tapTab(main, R.id.main_tab4_tv, 4, NewHrMineFragment.class);
        // Tab 0 is tapped last, after the others, so the switch back to the home fragment from
        // another tab is also checked.
        tapTab(main, R.id.main_tab0_tv, 0, HrHomeMainFragment.class);
        // The HR screen has no tab 2.
        main.findViewById(R.id.main_tab2_tv).performClick();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tab2"));
    }
}
