/*
 * Publishes posts through the circle tab's publish flow and checks the result on the screen and on
 * the server. `openPublishScreen` opens the tab, taps the publish button and picks the publish
 * choice in the dialog, then returns the publish screen. `pick` answers the picture-selector
 * request that a gallery tap started. `myPosts` reads the current user's first page of posts. The
 * three tests cover a full post, a post refused because it is empty, and a video with no path that
 * leaves the screen usable. The repost and video tests reuse these helpers.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** Publishing from the circle tab (text, a picture from the picker, a topic); an empty post is refused. */
public class Circle2PublishTest extends CircleTestBase {
    /**
     * Set by `openPublishScreen` to the main screen it built. It is shared with other test
     * classes, so read it only after that call.
     */
    static Activity main;

    /** The circle tab's publish button, then the dialog's "publish" choice. */
    static Activity openPublishScreen() throws Exception {
        // Permissions are granted up front so the gallery and camera paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 2);
        main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, intent).setup().get();
        until(() -> false == main.isFinishing());
        tap(main.findViewById(R.id.circle2AddPub));
        // The tap on the publish button opened this dialog, so it is the latest one.
        Dialog choice = ShadowDialog.getLatestDialog();
        tap(choice.findViewById(R.id.circle2PubLl));
        Activity pub = startNext();
        assertEquals(Circle2PubActivity.class, pub.getClass());
        return pub;
    }

    /** Gives the file to the screen through the picture selector it opened. */
    static void pick(Activity screen, File file, String mimeType) {
        // This takes the next activity started for a result, so call it only right after the tap
        // that opened the picker; otherwise there is no intent to answer.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType(mimeType);
        // The result is built with the selector's own `putIntentResult`, so the screen reads it
        // the same way it reads a real pick.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
    }

    static Circle2Main2LocalListBean myPosts() {
        return (Circle2Main2LocalListBean) post("NoahCircle/OpenService/V2/PersonalCircle/PublishList", map("PageIndex", 1), Circle2Main2LocalListBean.class).bean;
    }

    @Test
    public void aPostWithTextAPictureAndATopicIsPublished() throws Exception {
        logIn("13900000301");
        Activity pub = openPublishScreen();
        // The topic is chosen by tapping its label; the stored `Subject` list should then start
        // with it.
        tap(waitText(pub, "求职经验"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "office.png");
        // A blank 40×30 PNG is written, so the stored media width checked below should be 40.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        tap(pub.findViewById(R.id.galleryIv));
        pick(pub, picture, "image/png");

        ((EditText) pub.findViewById(R.id.input_introduce_et)).setText("第一次在圈子发帖");
        tap(pub.findViewById(R.id.publishTv));
        until(pub::isFinishing);
        assertTrue(pub.isFinishing());
        // The main screen is still alive behind the publish screen, so the new post appears in its
        // list.
        scrollToText(main, "第一次在圈子发帖");

        Circle2Main2LocalListBean.CircleBean circle = myPosts().getData().getRows().get(0).getCircle();
        assertEquals("第一次在圈子发帖", circle.getContent());
        assertEquals("求职经验", circle.getSubject().get(0));
        assertEquals(40, circle.getMedia().get(0).getMediaExpand().getMediaWidth());
    }

    @Test
    public void aPostWithNoTextAndNoPictureIsRefused() throws Exception {
        logIn("13900000302");
        Activity pub = openPublishScreen();
        tap(pub.findViewById(R.id.publishTv));
        // The condition never holds, so the wait cannot end early and the tap has its full time to
        // publish or finish the screen before the checks.
        until(() -> false);
        assertTrue(!pub.isFinishing());
        // A total of 0 shows that nothing reached the server, not just that the screen stayed
        // open.
        assertEquals(0, myPosts().getData().getTotal());
    }

    @Test
    public void aVideoThePickerGaveNoPathForLeavesPublishingOpen() throws Exception {
        logIn("13900000303");
        Activity pub = openPublishScreen();
        tap(pub.findViewById(R.id.galleryIv));
        // The empty `File` gives the media an empty path.
        pick(pub, new File(""), "video/mp4");
        ((EditText) pub.findViewById(R.id.input_introduce_et)).setText("一段没有地址的视频");
        tap(pub.findViewById(R.id.publishTv));
        // Publishing has to fail without closing the screen; the button being enabled again shows
        // it.
        until(() -> pub.findViewById(R.id.publishTv).isEnabled());
        assertTrue(pub.findViewById(R.id.publishTv).isEnabled()); // the user can publish again
        assertTrue(!pub.isFinishing());
    }
}
