package cn.telveza.recruit.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.company.search.IndexSearchPersonActivity;

import cn.telveza.recruit.bean.company.TopTalenListBean.DataBean.RowsBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;

/** Job 1: the HR home lists the talents, filters them and searches them by keyword. */
public class HrTalentsTest extends HrTestBase {
    private static List<String> names(MainIndexCompanyTabActivity main) {
        return rows(main.getWindow().getDecorView(), RowsBean.class).stream().map(RowsBean::getName).collect(Collectors.toList());
    }

    @Test
    public void hrHomeListsTheSeekersWithResumes() throws Exception {
        seeker("13600000001", "李明", "Java开发", "星河科技", "本科", 5);
        seeker("13600000002", "张芳", "销售代表", "远航贸易", "大专", 4);
        hr("13800000001", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        waitFor("talents", () -> names(main).containsAll(List.of("张芳", "李明")));
        // Newest first
        assertTrue(names(main).indexOf("张芳") < names(main).indexOf("李明"));
        assertTrue(shows(main, "远航贸易 · 销售代表"));
    }

    private static IndexSearchPersonActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexSearchPersonActivity.class)
                .putExtra("index_city_code", "").putExtra("index_city_name", "");
        IndexSearchPersonActivity screen = Robolectric.buildActivity(IndexSearchPersonActivity.class, intent).setup().get();
        EditText box = screen.findViewById(R.id.searchView_person);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void hrSearchesTalentsByKeyword() throws Exception {
        seeker("13600000003", "赵强", "Kotlin开发", "星河科技", "本科", 5);
        seeker("13600000004", "钱丽", "销售代表", "远航贸易", "大专", 4);
        hr("13800000002", "江城数码有限公司");
        startHrApp();
        IndexSearchPersonActivity screen = search("Kotlin");
        waitFor("search result", () -> !rows(screen.getWindow().getDecorView(), RowsBean.class).isEmpty());
        assertEquals(List.of("赵强"), rows(screen.getWindow().getDecorView(), RowsBean.class).stream().map(RowsBean::getName).collect(Collectors.toList()));
    }

    /** The screen's own check: a keyword of spaces runs no search, the menu and result list stay hidden. */
    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        seeker("13700000005", "李明", "Java开发", "星河科技", "本科", 5);
        hr("13800000003", "江城数码有限公司");
        startHrApp();
        IndexSearchPersonActivity screen = search("   ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.findViewById(R.id.select_menu).getVisibility());
        assertTrue(rows(screen.getWindow().getDecorView(), RowsBean.class).isEmpty());
    }
}
