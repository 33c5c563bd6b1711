/*
 * Drives the "my comments" screen end to end. One account publishes a post through the V2 publish
 * path and a second account comments on it. The screen, built for the second account, must then
 * show both the comment and the post's text, and a tap on the post's row must start the post's
 * detail screen.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.normal.circle.mypublish.CircleMineCommentListActivity;

/** "my comments" lists the comments the user made, each with its post; a row opens the post. */
public class CircleMineCommentTest extends CircleTestBase {
    @Test
    public void myCommentsListTheCommentsIMadeWithTheirPosts() throws Exception {
        logIn("13900000353");
        postJson("NoahCircle/OpenService/V2/Circle/PublishCircle", "{\"Content\":\"找实习的同学看过来\"}", Circle2PubSucBean.class);
        // The post id is read from the first row of the author's own list while the author is
        // still the logged-in user.
        String cid = Circle2PublishTest.myPosts().getData().getRows().get(0).getCircle().getPK_CID();
        // Switching accounts before commenting makes the comment belong to the second user, and
        // the screen below lists that user's comments.
        logIn("13900000352");
        post("NoahCircle/OpenService/V2/Circle/CommentCircle", map("PK_CID", cid, "Comment", "我也在找实习"), Circle2PubSucBean.class);

        Activity mine = Robolectric.buildActivity(CircleMineCommentListActivity.class).setup().get();
        waitText(mine, "我也在找实习");
        // rowOf climbs from the matched text to its list row, so the tap reaches the row's click
        // handling rather than the bare text.
        tap(rowOf(waitText(mine, "找实习的同学看过来")));

        // Only the started intent's target is checked; the detail screen itself is never built
        // here.
        assertEquals(CircleNormalDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
