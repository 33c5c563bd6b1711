package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

public class MinePageTest extends MineTestBase {
    @Test
    public void theMineTabShowsTheCountsAndRefreshesAndPinsTheResume() {
        logIn("13900001401");
        assertNull(post("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", map("PK_WPID", "job-1"), BaseJsonBean.class).errCode);
        MainIndexNormalTabActivity main = startMine("13900001401");
        TextView collected = main.findViewById(R.id.collectTopNumTv);
        waitFor(() -> "1".contentEquals(collected.getText()), 5000);
        assertEquals("1", collected.getText().toString());

        click(main.findViewById(R.id.refreshResumeLl));
        waitFor(() -> "刷新成功".equals(lastToast()), 5000);
        assertEquals("刷新成功", lastToast());
        click(main.findViewById(R.id.resumeToTopLl));
        waitFor(() -> "置顶成功".equals(lastToast()), 5000);
        assertEquals("置顶成功", lastToast());
    }
}
