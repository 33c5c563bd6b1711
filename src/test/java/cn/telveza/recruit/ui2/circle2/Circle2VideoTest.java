/*
 * Covers video posts in two ways. The first test publishes a video through the publish screen,
 * checks that it is stored as a video, and opens it from the circle list to find an ExoPlayer
 * attached to the detail screen's player view. The second test publishes a video post and a text
 * post with JSON, searches for their shared words, and switches the local results between the
 * video and picture-and-text choices. Each choice must keep one post and drop the other.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.ui2.search.CommSearchResultLocalFragment;
import cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity;

/** A video post published from the circle tab plays in its detail screen (ExoPlayer opens and reports its state); the circle
 *  search's 视频 choice finds the video posts, 图文 the others. */
public class Circle2VideoTest extends CircleTestBase {
    @Test
    public void aVideoPostOpensItsPlayer() throws Exception {
        logIn("13900000601");
        Activity pub = Circle2PublishTest.openPublishScreen();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A 2048-byte file of zeros gives the picker a video file that exists on disk.
        Files.write(video.toPath(), new byte[2048]);
        tap(pub.findViewById(R.id.galleryIv));
        Circle2PublishTest.pick(pub, video, "video/mp4");
        ((EditText) pub.findViewById(R.id.input_introduce_et)).setText("一段视频");
        tap(pub.findViewById(R.id.publishTv));
        until(pub::isFinishing);
        // The post is stored with media type 1, the same value the search test sends for its video
        // post.
        assertEquals(1, Circle2PublishTest.myPosts().getData().getRows().get(0).getCircle().getMedia().get(0).getMediaType());

        tap(scrollToText(Circle2PublishTest.main, "一段视频"));
        Activity detail = startNext();
        assertEquals(Circle2DetailActivity.class, detail.getClass());
        // The player is attached after the screen opens, so the test waits until the view both
        // exists and has a player.
        until(() -> ((PlayerView) detail.findViewById(R.id.videoView)) != null && ((PlayerView) detail.findViewById(R.id.videoView)).getPlayer() != null);
        Player player = ((PlayerView) detail.findViewById(R.id.videoView)).getPlayer();
        assertNotNull(player);
        assertTrue(player.getPlayWhenReady());
        // The player's media URI points into a `/files/` path.
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().contains("/files/"));
        int state = player.getPlaybackState();
        // Any of the four states passes, so this checks only that the player reports a valid
        // state, not that it reached any given one.
        assertTrue("state " + state, state == Player.STATE_BUFFERING || state == Player.STATE_READY || state == Player.STATE_IDLE || state == Player.STATE_ENDED);
    }

    @Test
    public void theCircleSearchKeepsVideoOrPicturePosts() throws Exception {
        logIn("13900000602");
        // The media list is sent directly with type 1, so no file upload is needed for the search
        // test.
        postJson("NoahCircle/OpenService/V2/Circle/PublishCircle", "{\"Content\":\"码头早班视频\",\"Media\":[{\"MediaUrl\":\"v.mp4\",\"MediaType\":1}]}",
                Circle2PubSucBean.class);
        postJson("NoahCircle/OpenService/V2/Circle/PublishCircle", "{\"Content\":\"码头早班的一天\"}", Circle2PubSucBean.class); // newer: listed first
        FragmentActivity search = Robolectric.buildActivity(CommSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.commSearchEt);
        box.setText("码头早班");
        // The search runs on the keyboard's search action, not on each change to the text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(waitText(search, "同城"));
        // The local results fragment is nested in a child fragment manager, so the search goes one
        // level down from the activity's fragments.
        View local = search.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof CommSearchResultLocalFragment).findFirst().get().getView();
        until(() -> findText(local, "码头早班的一天") != null && findText(local, "码头早班视频") != null);
        assertTrue(findText(local, "码头早班的一天") != null && findText(local, "码头早班视频") != null);
        // Each row holds the choice label, the title that must stay, and the title that must
        // disappear; for example, "视频" keeps the video post and drops the text post.
        String[][] choices = {{"视频", "码头早班视频", "码头早班的一天"}, {"图文", "码头早班的一天", "码头早班视频"}};
        for (String[] c : choices) {
            tap(local.findViewById(R.id.mediaTypeRl));
            tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), c[0]));
            // Waiting for the dropped title to disappear shows that the list has reloaded under
            // the new choice.
            until(() -> findText(local, c[2]) == null);
            assertTrue(c[0], findText(local, c[2]) == null && findText(local, c[1]) != null);
        }
    }
}
