/*
 * Covers reposting a circle post by its share link. In the first test the link is copied to the
 * clipboard and offered in a bubble; in the second it is typed while the clipboard is empty.
 * Either way the link screen passes the link to the publish screen, which shows the linked post's
 * title as the server returns it. The first test also checks the published repost in the main list
 * and its stored share URL and title. Looper idling is needed because the link screen acts on the
 * clipboard and the input only after a delay.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;

/** Reposting a post by its share link (copied link, the link screen, the publish screen); the repost shows in the lists. */
public class Circle2RepostTest extends CircleTestBase {
    @Test
    public void aCopiedPostLinkIsRepostedWithThePostsTitle() throws Exception {
        logIn("13900000351");
        // The first post published here is the one the link points to.
        postJson("NoahCircle/OpenService/V2/Circle/PublishCircle", "{\"Content\":\"周末有场招聘会\"}", Circle2PubSucBean.class);
        // The link ends with the post's `PK_CID`, the id by which the server looks up its title.
        String link = "https://m.jobsite.example/#/circleNewsDetail?PK_CID="
                + Circle2PublishTest.myPosts().getData().getRows().get(0).getCircle().getPK_CID();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", link));

        Circle2PublishTest.openPublishScreen(); // the circle tab's publish button; its dialog offers the link choice too
        Activity main = Circle2PublishTest.main;
        // The choice dialog the publish button opened is still the latest dialog, so its link
        // choice can be tapped here.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.circle2LinkLl));
        Activity transship = startNext();
        // Advancing the main looper 1600 ms runs the link screen's delayed work, which shows the
        // clipboard bubble.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.linkTv)); // the copied link offered in a bubble
        assertEquals(link, ((EditText) transship.findViewById(R.id.inputEt)).getText().toString());
        // Another 400 ms lets delayed work on the filled-in input run before the add tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tap(transship.findViewById(R.id.addTv));

        // The link screen finishes and starts the publish screen, which the next `startNext`
        // returns.
        until(transship::isFinishing);
        Activity pub = startNext();
        waitText(pub, "周末有场招聘会"); // the link's title, answered by the server for the post
        ((EditText) pub.findViewById(R.id.input_introduce_et)).setText("转给找工作的朋友");
        tap(pub.findViewById(R.id.publishTv));
        until(pub::isFinishing);

        findTextIn(rowOf(scrollToText(main, "转给找工作的朋友")), "周末有场招聘会"); // the row shows the linked post's title
        Circle2Main2LocalListBean.CircleBean repost = Circle2PublishTest.myPosts().getData().getRows().get(0).getCircle();
        // The repost stores the link unchanged as its share URL, and the title the publish screen
        // showed as the share title.
        assertEquals(link, repost.getShareUrl().getUrl());
        assertEquals("周末有场招聘会", repost.getShareUrl().getTitle());
    }

    @Test
    public void aTypedPostLinkIsAddedWithNoLinkOnTheClipboard() throws Exception {
        logIn("13900000357");
        postJson("NoahCircle/OpenService/V2/Circle/PublishCircle", "{\"Content\":\"仓库招拣货员\"}", Circle2PubSucBean.class);
        String link = "https://m.jobsite.example/#/circleNewsDetail?PK_CID="
                + Circle2PublishTest.myPosts().getData().getRows().get(0).getCircle().getPK_CID();

        Circle2PublishTest.openPublishScreen();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.circle2LinkLl));
        Activity transship = startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the clipboard holds nothing: no bubble
        ((EditText) transship.findViewById(R.id.inputEt)).setText(link);
        // Typed text gets the same 400 ms delay as the link picked from the bubble.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tap(transship.findViewById(R.id.addTv));

        until(transship::isFinishing);
        waitText(startNext(), "仓库招拣货员"); // the publish screen shows the link's title
    }

    /**
     * Fails with a message that names the missing text when the row does not contain it.
     */
    private static void findTextIn(android.view.View row, String text) {
        org.junit.Assert.assertNotNull("row shows " + text, findText(row, text));
    }
}
