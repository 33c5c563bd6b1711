/*
 * Runs the v1 circle search screen against data the test creates. A post published through the V2
 * path must be found by a word in it and must open in the v1 detail screen. A user who saved only
 * a name must be found by that name. Each search is fired by calling onEditorAction with the
 * search action, as the keyboard's search key does.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.normal.circle.search.SearchCircleActivity;

/** The v1 circle search finds a post by a word in it; the found post opens in the v1 detail screen. */
public class CircleV1SearchTest extends CircleTestBase {
    @Test
    public void aSearchFindsThePostAndOpensItsDetail() throws Exception {
        logIn("13900000354");
        // The post is published before the search screen is built, so the search runs over data
        // that already includes it.
        postJson("NoahCircle/OpenService/V2/Circle/PublishCircle", "{\"Content\":\"夜班仓管经验分享\"}", Circle2PubSucBean.class);

        Activity search = Robolectric.buildActivity(SearchCircleActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_et);
        // The query is only part of the post's text, so a partial match is what is tested.
        box.setText("仓管经验");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test waits for the results' section label before looking for the post itself.
        waitText(search, "动态");
        tap(rowOf(waitText(search, "夜班仓管经验分享")));

        Activity detail = startNext();
        assertEquals(CircleNormalDetailActivity.class, detail.getClass());
        waitText(detail, "夜班仓管经验分享");
    }

    @Test
    public void aPersonWithNoJobYetIsFoundByName() throws Exception {
        logIn("13900000355");
        // A seeker who saved a name but no work experience: no company or position to show.
        assertNull(post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Name", "林晓雨", "Sex", 2, "Birthday", "2001-03-01",
                "ApplyStatus", 1, "WorkTime", "2023-07"), BaseJsonBean.class).errMsg);

        Activity search = Robolectric.buildActivity(SearchCircleActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_et);
        box.setText("林晓雨");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The name view exists only after results are shown, so the test waits for it to be both
        // present and shown; findViewById returns the first such view.
        until(() -> search.findViewById(R.id.tv_userName) != null && search.findViewById(R.id.tv_userName).isShown());
        assertEquals("林晓雨", ((TextView) search.findViewById(R.id.tv_userName)).getText().toString());
    }
}
