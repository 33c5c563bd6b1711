/*
 * Checks the circle tab's lists against posts and a job position saved through the server
 * beforehand. Only the post published with the device's region code appears in the local list; a
 * post with another region code stays out. The pager's third page lists news: a news item opens
 * its page, takes a comment and a reply, and shows both again, with the counts, when it is
 * reopened. The fourth page lists the saved job position.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** The circle tab's lists (followed, local, news, opportunities); a news item opens its page. */
public class Circle2FeedTest extends CircleTestBase {
    @Test
    public void theCircleTabListsPostsOfTheCityAndOpensANewsItem() throws Exception {
        logIn("13900000101");
        String city = NoahLocationManager.getInstance().getRecentLongRegionId();
        assertNull(post("NoahCircle/OpenService/V2/Circle/PublishCircle", map("Content", "同城的第一条动态", "RegionCode", city), cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean.class).errCode);
        assertNull(post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "前台接待", "MinSalary", 4000, "MaxSalary", 6000),
                cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean.class).errCode);
        // This post uses a fixed region code that differs from the device's, so it must not show
        // in the local list.
        assertNull(post("NoahCircle/OpenService/V2/Circle/PublishCircle", map("Content", "别的城市的动态", "RegionCode", "310100"), cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean.class).errCode);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 2);
        Activity main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, intent).setup().get();
        scrollToText(main, "同城的第一条动态");
        assertNull(findText(main.getWindow().getDecorView(), "别的城市的动态"));

        // Pages follow the order followed, local, news, opportunities, so item 2 is the news list.
        ViewPager pager = main.findViewById(R.id.circle2ContentVp);
        pager.setCurrentItem(2);
        tap(waitText(main, "本地招聘会下周举行"));
        Activity news = startNext();
        assertEquals(Circle2NewsActivity.class, news.getClass());
        waitText(news, "0条评论");
        // a comment sent shows under the news with its count, a reply to it under it, and both are there when the news is opened again
        assertNull(post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Name", "读者"), cn.telveza.recruit.bean.BaseJsonBean.class).errCode);
        // The name saved just before this is what the reply line later shows as "回复 读者".
        tap(news.findViewById(R.id.newsBottomInputRl));
        send(news, "下周一定去看看");
        waitText(news, "1条评论");
        // Tapping a comment makes the next send a reply to that comment instead of a new comment.
        tap(waitText(news, "下周一定去看看"));
        send(news, "同去");
        waitText(news, "回复 读者: 同去");
        news.finish();
        tap(waitText(main, "本地招聘会下周举行"));
        Activity again = startNext();
        // Two comments are counted here: the comment plus the reply made on the first visit.
        waitText(again, "2条评论");
        waitText(again, "回复 读者: 同去");
        waitText(again, "0人从城市日报分享到诺聘");

        // Item 3 is the opportunities list, where the job position saved at the start appears.
        pager.setCurrentItem(3);
        waitText(main, "前台接待");
    }
}
