package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.telveza.recruit.R;
import cn.telveza.recruit.filter.filter3.MultiFilterActivity3;
import cn.telveza.recruit.filter.filter3.MultiFilterBean3;
import cn.telveza.recruit.filter.filter3.MultiFilterParamHolder3;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectActivity;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.ui2.search.CommSearchResultJobFragment;
import cn.telveza.recruit.util.SpUtil;

/** Global search from the home's search box: hot words, job and company results, the filters' choices, the history of searches; the hot topics of a circle post. */
public class SeekerSearchTest extends SeekerTestBase {
    private static CommSearchActivity openSearch(MainIndexNormalTabActivity main) {
        main.findViewById(R.id.indexSearchRl).performClick();
        return (CommSearchActivity) next();
    }

    @Test
    public void searchFindsJobsAndCompaniesAndKeepsTheHistory() {
        hrCompany(hrPhone);
        postJob("Android开发工程师", "110105", "朝阳区", 10000, 20000, 5, 2);
        postJob("销售代表", "110105", "朝阳区", 5000, 10000, 4, 1);
        seeker(seekerPhone);
        MainIndexNormalTabActivity main = seekerMain(0);
        CommSearchActivity search = openSearch(main);
        View content = search.findViewById(R.id.commSearchContentFl);
        waitUntil("hot words", () -> shows(content, "Java开发"));

        EditText box = search.findViewById(R.id.commSearchEt);
        box.setText("Android");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("job found", () -> shows(content, "Android开发工程师"));
        assertFalse(shows(content, "销售代表"));
        // the six result tabs share the width, and each shows its whole word (招聘会 read 招聘)
        TextView fair = (TextView) withText(content, "招聘会");
        View fairTab = (View) fair.getParent();
        // a Chinese character takes the text size's width (this test's font draws none)
        assertTrue(fairTab.getWidth() - fairTab.getPaddingLeft() - fairTab.getPaddingRight() >= 3 * fair.getTextSize());

        box.setText("星河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        withText(content, "企业").performClick();
        waitUntil("company found", () -> shows(content, "星河科技"));
        // the history takes a search when its results come; the Android results already show 星河科技
        waitUntil("recorded", () -> SpUtil.getInstance(search).getString("COMM_SEARCH_HISTORY_RECORD").startsWith("星河"));

        search.findViewById(R.id.commSearchCancelTv).performClick();
        assertEquals(true, search.isFinishing());
        View again = openSearch(main).findViewById(R.id.commSearchContentFl);
        waitUntil("history", again, () -> withText(again, "Android") != null && withText(again, "星河") != null);
    }

    /** The list of the job results' page, once it is shown. */
    private static RecyclerView jobList(CommSearchActivity search) {
        return search.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof CommSearchResultJobFragment && f.getView() != null).map(f -> (RecyclerView) f.getView().findViewById(R.id.rv_content_list))
                .findFirst().orElse(null);
    }

    /** A filter screen opened from the job results (要求 or 公司), a choice in one of its lists, then 确定: the results reload. */
    private static void filter(CommSearchActivity search, ActivityController<CommSearchActivity> ctl, int open, int list, String choice) {
        View content = search.findViewById(R.id.commSearchContentFl);
        pauseBeforeTap();
        content.findViewById(open).performClick();
        Activity filter = next();
        ctl.pause().stop();
        waitUntil("choice " + choice, () -> rows(filter.findViewById(list)) > 0);
        tapRow(filter.findViewById(list), choice);
        filter.findViewById(R.id.btn_ok).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(search).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ctl.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterChoicesFromTheServerNarrowTheJobResults() {
        hrCompany(hrPhone);
        postJob("测试开发工程师", "110105", "朝阳区", 10000, 15000, 5, 2);
        postJob("测试架构工程师", "110105", "朝阳区", 20000, 30000, 6, 3);
        seeker(seekerPhone);
        seekerMain(0).findViewById(R.id.indexSearchRl).performClick();
        ActivityController<CommSearchActivity> ctl = Robolectric.buildActivity(CommSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CommSearchActivity search = ctl.get();
        EditText box = search.findViewById(R.id.commSearchEt);
        box.setText("测试");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("job results", () -> jobList(search) != null && rows(jobList(search)) == 2);
        RecyclerView jobs = jobList(search);

        filter(search, ctl, R.id.filterRl, R.id.workExpRv, "1-3年");
        waitUntil("experience narrows", () -> rows(jobs) == 1 && shows(jobs, "测试架构工程师"));
        filter(search, ctl, R.id.entRl, R.id.entNatureRv, "国企");
        waitUntil("company nature narrows", () -> rows(jobs) == 0);
    }

    /** The topic picker of a circle post (Circle2SubjectActivity) shows the hot topics; a tap picks one. */
    @Test
    public void hotTopicsShowAndATapPicksOne() {
        seeker(seekerPhone);
        assertNull(post("NoahCircle/OpenService/V2/Circle/PublishCircle", map("Content", "第一次面试就迟到了", "Subject", "面试趣事"), Reply.class).errCode);
        Activity picker = Robolectric.buildActivity(Circle2SubjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Circle2SubjectActivity.class)).setup().get();
        // the search box takes the focus and lists all topics; its clear button goes back to the hot topics
        picker.findViewById(R.id.inputClearIv).performClick();
        View hot = picker.findViewById(R.id.rc_search_hot);
        waitUntil("hot topics", picker.getWindow().getDecorView(), () -> withText(hot, "#面试趣事") != null && withText(hot, "#求职经验") != null);
        View topic = withText(hot, "#面试趣事");
        while (!(topic.getParent() instanceof RecyclerView)) topic = (View) topic.getParent();
        topic.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("面试趣事", shadowOf(picker).getResultIntent().getStringExtra("subject"));
    }

    /** The company filter still opens when the filter answer has no profession list. */
    @Test
    public void theCompanyFilterOpensWithoutProfessions() {
        CommSearchActivity.MultiFilterHolder holder = new CommSearchActivity.MultiFilterHolder();
        holder.multiFilterBean3 = new MultiFilterBean3();
        holder.multiFilterBean3.setData(new MultiFilterBean3.DataBean());
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MultiFilterActivity3.class)
                .putExtra("multiFilterParamHolder3", new MultiFilterParamHolder3()).putExtra("multiFilterHolder", holder);
        MultiFilterActivity3 filter = Robolectric.buildActivity(MultiFilterActivity3.class, it).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(filter.findViewById(R.id.btn_ok));
    }
}
