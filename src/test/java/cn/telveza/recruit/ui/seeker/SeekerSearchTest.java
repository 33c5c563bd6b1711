package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.search.CommSearchActivity;

/** Job 3: global search from the home's search box: hot words, job and company results, the history of searches. */
public class SeekerSearchTest extends SeekerTestBase {
    private static CommSearchActivity openSearch(MainIndexNormalTabActivity main) {
        main.findViewById(R.id.indexSearchRl).performClick();
        CommSearchActivity search = (CommSearchActivity) next();
        return search;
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

        box.setText("星河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        withText(content, "企业").performClick();
        waitUntil("company found", () -> shows(content, "星河科技"));

        search.findViewById(R.id.commSearchCancelTv).performClick();
        assertEquals(true, search.isFinishing());
        View again = openSearch(main).findViewById(R.id.commSearchContentFl);
        waitUntil("history", again, () -> withText(again, "Android") != null && withText(again, "星河") != null);
    }
}
