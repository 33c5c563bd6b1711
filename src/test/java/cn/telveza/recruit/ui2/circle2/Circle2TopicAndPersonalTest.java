/*
 * Checks that both the topic page and the author's personal page open from a post row in the
 * circle tab. Two accounts publish in the same region: one posts without a topic, the other posts
 * under the topic "求职经验". The test taps the topic area and then the avatar of the second author's
 * row. Each page must show that author's post and not the other account's post.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.circle2.mine.Circle2PersonalCenterActivity;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectDetailActivity;

/** From a post in the circle tab, its topic's page and its author's personal page list the author's posts. */
public class Circle2TopicAndPersonalTest extends CircleTestBase {
    @Test
    public void aTopicPageAndAPersonalPageListTheirPosts() throws Exception {
        logIn("13900000401");
        String city = NoahLocationManager.getInstance().getRecentLongRegionId();
        // This post is in the same region but has no subject, so neither page may list it.
        assertNull(post("NoahCircle/OpenService/V2/Circle/PublishCircle", map("Content", "另一位作者的动态", "RegionCode", city), Circle2PubSucBean.class).errCode);
        logIn("13900000402");
        // The post is sent as raw JSON so that the `Subject` array can be included.
        assertNotNull(postJson("NoahCircle/OpenService/V2/Circle/PublishCircle",
                "{\"Content\": \"面试时被问到的问题\", \"RegionCode\": \"" + city + "\", \"Subject\": [\"求职经验\"]}", Circle2PubSucBean.class));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 2);
        Activity main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, intent).setup().get();
        // The row is kept so that the avatar tap can use it after the topic page has opened.
        View row = rowOf(scrollToText(main, "面试时被问到的问题"));
        tap(row.findViewById(R.id.subjectLl));
        Activity topic = startNext();
        assertEquals(Circle2SubjectDetailActivity.class, topic.getClass());
        // The topic page shows the topic's description text as well as its posts.
        waitText(topic, "说说找工作的经验");
        waitText(topic, "面试时被问到的问题");
        assertNull(findText(topic.getWindow().getDecorView(), "另一位作者的动态"));

        // The row's avatar opens the personal page of the author whose row it is.
        tap(row.findViewById(R.id.consumerAvatarIv));
        Activity personal = startNext();
        assertEquals(Circle2PersonalCenterActivity.class, personal.getClass());
        waitText(personal, "面试时被问到的问题");
        assertNull(findText(personal.getWindow().getDecorView(), "另一位作者的动态"));
    }
}
