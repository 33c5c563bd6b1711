/*
 * Drives one post's detail screen end to end: one account publishes a post, a second account opens
 * it from the circle tab, then likes, unlikes and likes it again, comments, and follows the
 * author. Each step checks the screen first and then the server's stored state through direct
 * `post` calls, so the two views have to agree. A second test opens the detail screen straight
 * from a post id to check how text with adjacent subjects is shown.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.bean.circle.Circle2CommentSucBean;
import cn.telveza.recruit.bean.circle.Circle2DetailBean;
import cn.telveza.recruit.bean.circle.Circle2DetailCommentBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity;

/** A post's detail, reached from the circle tab: comment, like and unlike, follow its author. */
public class Circle2DetailTest extends CircleTestBase {
    @Test
    public void aReaderCommentsLikesUnlikesAndFollowsTheAuthor() throws Exception {
        logIn("13900000201");
        // The post is published with the region code the location manager reports as the device's
        // recent one.
        String city = NoahLocationManager.getInstance().getRecentLongRegionId();
        Circle2PubSucBean pub = (Circle2PubSucBean) post("NoahCircle/OpenService/V2/Circle/PublishCircle",
                map("Content", "作者的一条动态", "RegionCode", city), Circle2PubSucBean.class).bean;
        String cid = pub.getData().getCircle().getPK_CID();
        // Switching accounts after publishing makes the reader a different user from the author,
        // so the like and follow act on someone else's post.
        logIn("13900000202");

        // Extra `tabIndex` 2 opens the main screen on the circle tab, where the author's post is
        // listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 2);
        Activity main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, intent).setup().get();
        tap(scrollToText(main, "作者的一条动态"));
        Activity detail = startNext();
        assertEquals(Circle2DetailActivity.class, detail.getClass());
        waitText(detail, "作者的一条动态");

        // The heart reaction is found by its view tag, which exists only once the detail screen
        // has built its reaction row, so the test waits for it first.
        until(() -> detail.getWindow().getDecorView().findViewWithTag("心心") != null);
        View heart = detail.getWindow().getDecorView().findViewWithTag("心心");
        TextView heartCount = heart.findViewById(R.id.littleEmotionTv);
        assertEquals("0", heartCount.getText().toString());
        tap(heart);
        until(() -> heartCount.getText().toString().equals("1"));
        assertEquals("1", heartCount.getText().toString());
        // Waiting for the heart to be enabled again keeps the unlike tap from running into the
        // like that is still in progress; the count then goes 0, 1, 0.
        until(heart::isEnabled);
        tap(heart);
        until(() -> heartCount.getText().toString().equals("0"));
        assertEquals("0", heartCount.getText().toString());

        EditText input = detail.findViewById(R.id.submit_inputted_et);
        send(detail, "写得真好");
        // (the input itself shows the text until the server has answered and the screen clears it)
        until(() -> input.length() == 0);
        // Sending a comment also updates the screen's comment counter, here from none to 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.bbCountTv)).getText().toString());
        Circle2DetailCommentBean comments = (Circle2DetailCommentBean) post("NoahCircle/OpenService/V2/Circle/GetComments",
                map("PK_CID", cid), Circle2DetailCommentBean.class).bean;
        assertEquals("写得真好", comments.getData().getRows().get(0).getContent());
        // a reply to it is listed under it, as the page shows a reply it sent
        post("NoahCircle/OpenService/V2/Circle/CommentCircle", map("PK_CID", cid, "TargetID", comments.getData().getRows().get(0).getPK_CCID(),
                "TargetUser", "读者", "Content", "补一句"), Circle2CommentSucBean.class);
        // The reply does not add a row: it is nested under the first comment's `Sub` list, so the
        // row count stays at 1.
        comments = (Circle2DetailCommentBean) post("NoahCircle/OpenService/V2/Circle/GetComments", map("PK_CID", cid), Circle2DetailCommentBean.class).bean;
        assertEquals(1, comments.getData().getRows().size());
        assertEquals("补一句", comments.getData().getRows().get(0).getSub().get(0).getContent());
        // The reply's `ToUser` name comes from the `TargetUser` sent with the reply.
        assertEquals("读者", comments.getData().getRows().get(0).getSub().get(0).getToUser().getConsumer().getName());

        until(heart::isEnabled);
        tap(heart); // liked again: the followed list's row tells it
        // A third tap leaves the post liked with a count of 1, which is what `isPraised` and the
        // attitude count of 1 check at the end.
        until(() -> heartCount.getText().toString().equals("1"));

        tap(detail.findViewById(R.id.followMyCircleTv));
        until(() -> ((TextView) detail.findViewById(R.id.followMyCircleTv)).getText().toString().equals("已关注"));
        Circle2Main2LocalListBean followed = (Circle2Main2LocalListBean) post("NoahCircle/OpenService/V2/Circle/GetFollowCircles",
                map("PageIndex", 1), Circle2Main2LocalListBean.class).bean;
        // The reader follows only this author, who has one post, so the first followed row is that
        // post.
        assertEquals(cid, followed.getData().getRows().get(0).getCircle().getPK_CID());
        assertTrue(followed.getData().getRows().get(0).isPraised());
        // A null `errCode` means the server still serves the post after all the reactions and
        // comments.
        assertNull(post("NoahCircle/OpenService/V2/Circle/GetCircle", map("PK_CID", cid), Circle2PubSucBean.class).errCode);
        // the page's 共N人表态 counts the reactions stored for the post
        assertEquals(1, ((Circle2DetailBean) post("NoahCircle/OpenService/V2/Circle/GetCircle", map("PK_CID", cid), Circle2DetailBean.class).bean).getData().getCircle().getAttitude());
    }

    @Test
    public void aPostWithTwoAdjacentSubjectsShowsItsWholeText() throws Exception {
        logIn("13900000203");
        String city = NoahLocationManager.getInstance().getRecentLongRegionId();
        Circle2PubSucBean pub = (Circle2PubSucBean) post("NoahCircle/OpenService/V2/Circle/PublishCircle",
                map("Content", "看#旅行##美食#真好", "RegionCode", city), Circle2PubSucBean.class).bean;
        String cid = pub.getData().getCircle().getPK_CID();

        // The detail screen is opened directly with the post id in the `pk_Cid` extra, without
        // going through the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Circle2DetailActivity.class).putExtra("pk_Cid", cid);
        Activity detail = Robolectric.buildActivity(Circle2DetailActivity.class, intent).setup().get();
        // each subject keeps its '#' marks and no character after a subject is lost
        waitText(detail, "看#旅行##美食#真好");
    }
}
