/*
 * Checks the v1 circle publish screen, reached both by the noah circle/publish link through the
 * scheme screen and by its launch method with a preset topic. The first test submits a text under
 * eight characters and expects the refusal toast with the screen still open. It then submits a
 * longer text and reads the account's publish list to find that text first. The second test taps a
 * topic chip and checks that the title keeps the topic the screen was opened with.
 */
package cn.telveza.recruit.ui.normal.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.ui2.circle2.CircleTestBase;

/** The v1 publish screen that noah://circle/publish opens: a short text is refused, a long one is published. */
public class CircleV1PublishTest extends CircleTestBase {
    @Test
    public void theLinkOpensTheV1PublishScreenWhichRefusesShortTextAndPublishes() throws Exception {
        logIn("13900001501");
        // The scheme screen receives only a view intent with the URI; startNext then builds
        // whichever screen it started.
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://circle/publish"))).setup();
        Activity pub = startNext();
        assertEquals(PublishCircleActivity.class, pub.getClass());

        EditText content = pub.findViewById(R.id.edit_circle_content);
        content.setText("太短了");
        // 太短了 is three characters, below the eight the screen asks for.
        tap(pub.findViewById(R.id.btn_public_circle));
        until(() -> "输入动态内容字符少于8个字符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("输入动态内容字符少于8个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());

        Thread.sleep(900); // a person taps again after the message, not within the screen's 800 ms double-tap guard
        content.setText("通过旧版入口发布的一条动态");
        tap(pub.findViewById(R.id.btn_public_circle));
        until(pub::isFinishing);
        assertTrue(pub.isFinishing());
        // The newest post is expected first on page 1 of the account's own list.
        Circle2Main2LocalListBean mine = (Circle2Main2LocalListBean) post("NoahCircle/OpenService/V2/PersonalCircle/PublishList",
                map("PageIndex", 1), Circle2Main2LocalListBean.class).bean;
        assertEquals("通过旧版入口发布的一条动态", mine.getData().getRows().get(0).getCircle().getContent());
    }

    @Test
    public void aTopicChipLeavesTheTopicThePublishScreenWasOpenedFor() throws Exception {
        logIn("13900001502");
        // A bare FragmentActivity serves as the launching screen; the topic name passed here is
        // what the title must still show after the chip tap.
        PublishCircleActivity.launchActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get(), -1, "面试趣事");
        Activity pub = startNext();
        pauseBeforeTap();
        tap(waitText(pub, "#求职经验")); // an activity topic's chip
        assertEquals("面试趣事", ((EditText) pub.findViewById(R.id.tv_circle_title)).getText().toString());
    }
}
