package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity;

/** Job 6: a video post published from the circle tab plays in its detail screen (ExoPlayer opens and reports its state). */
public class Circle2VideoTest extends CircleTestBase {
    @Test
    public void aVideoPostOpensItsPlayer() throws Exception {
        logIn("13900000601");
        Activity pub = Circle2PublishTest.openPublishScreen();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[2048]);
        tap(pub.findViewById(R.id.galleryIv));
        Circle2PublishTest.pick(pub, video, "video/mp4");
        ((EditText) pub.findViewById(R.id.input_introduce_et)).setText("一段视频");
        tap(pub.findViewById(R.id.publishTv));
        until(pub::isFinishing);
        assertEquals(1, Circle2PublishTest.myPosts().getData().getRows().get(0).getCircle().getMedia().get(0).getMediaType());

        tap(scrollToText(Circle2PublishTest.main, "一段视频"));
        Activity detail = startNext();
        assertEquals(Circle2DetailActivity.class, detail.getClass());
        until(() -> ((PlayerView) detail.findViewById(R.id.videoView)) != null && ((PlayerView) detail.findViewById(R.id.videoView)).getPlayer() != null);
        Player player = ((PlayerView) detail.findViewById(R.id.videoView)).getPlayer();
        assertNotNull(player);
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().contains("/files/"));
        int state = player.getPlaybackState();
        assertTrue("state " + state, state == Player.STATE_BUFFERING || state == Player.STATE_READY || state == Player.STATE_IDLE || state == Player.STATE_ENDED);
    }
}
