/*
 * Checks figures on the mine tab and on two screens behind it against state written first through
 * the API: the collected-jobs count with the refresh and pin actions, an issued certificate in the
 * list and in its detail, and the seeker's name and level on the coin task page opened from its
 * link.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.normal.mine.NormalCoinTaskActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.userMy.UserMyCertificationActivity;
import cn.telveza.recruit.ui2.userMy.UserMyCertificationDetailActivity;

public class MinePageTest extends MineTestBase {
    @Test
    public void theMineTabShowsTheCountsAndRefreshesAndPinsTheResume() {
        logIn("13900001401");
        // Marking one position is what makes the collected count read "1".
        assertNull(post("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", map("PK_WPID", "job-1"), BaseJsonBean.class).errCode);
        MainIndexNormalTabActivity main = startMine("13900001401");
        TextView collected = main.findViewById(R.id.collectTopNumTv);
        waitFor(() -> "1".contentEquals(collected.getText()), 5000);
        assertEquals("1", collected.getText().toString());

        // Refresh and pin are each confirmed only by their toast.
        click(main.findViewById(R.id.refreshResumeLl));
        waitFor(() -> "刷新成功".equals(lastToast()), 5000);
        assertEquals("刷新成功", lastToast());
        click(main.findViewById(R.id.resumeToTopLl));
        waitFor(() -> "置顶成功".equals(lastToast()), 5000);
        assertEquals("置顶成功", lastToast());
    }

    @Test
    public void theCertificatesListShowsAnIssuedCertificateAndItsDetail() {
        logIn("13900001402");
        assertNull(post("NoahAccredit/OpenService/V1/NoahCertificate/Issue", map("TemplateName", "叉车操作证", "UserName", "李四",
                "CertificateNo", "NO-1402", "IsForeverValid", true), BaseJsonBean.class).errCode);
        click(startMine("13900001402").findViewById(R.id.myCertificationLl));
        UserMyCertificationActivity list = follow(UserMyCertificationActivity.class);
        settle(1000);
        TextView name = findText(list.getWindow().getDecorView(), "叉车操作证");
        assertNotNull(name);
        View row = name;
        // Climbs to the list's direct child so that the whole certificate row is clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        UserMyCertificationDetailActivity detail = follow(UserMyCertificationDetailActivity.class);
        settle(1000);
        assertEquals("李四", ((TextView) detail.findViewById(R.id.holderNameTv)).getText().toString());
        // With IsForeverValid set to true, the validity is expected to read "永久有效" instead of a
        // date.
        assertEquals("永久有效", ((TextView) detail.findViewById(R.id.certificationValidDateTv)).getText().toString());
    }

    @Test
    public void theCoinTaskPageFromItsLinkShowsTheSeekersLevel() {
        logIn("13900001403");
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", map("Name", "王五", "UserLevel", 3), BaseJsonBean.class).errCode);
        // Here the link intent names the filter class and carries the URI as its data, with no
        // action set.
        android.content.Intent link = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SchemeFilterActivity.class)
                .setData(android.net.Uri.parse("noah://UserTask"));
        org.robolectric.Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
        NormalCoinTaskActivity tasks = follow(NormalCoinTaskActivity.class);
        TextView name = tasks.findViewById(R.id.tv_nickName);
        waitFor(() -> "王五".contentEquals(name.getText()), 5000);
        assertEquals("王五", name.getText().toString());
        // UserLevel 3, saved with the resume base, must show as "3".
        assertEquals("3", ((TextView) tasks.findViewById(R.id.task_level_tv)).getText().toString());
    }
}
