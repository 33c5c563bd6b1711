/*
 * Exercises the feedback screen reached from the mine tab: sending text with one picture, removing
 * a picture whose upload failed, and refusing blank text. Picking a picture works by answering the
 * picker intent that the screen starts with a PictureSelector result built around a file in the
 * cache folder. openFeedback always chooses a problem type before handing the screen over.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.comm.feedback.FeedbackActivity;

public class FeedbackTest extends MineTestBase {
    private static FeedbackActivity openFeedback(String phone) {
        click(startMine(phone).findViewById(R.id.mineFeedbackLl));
        FeedbackActivity screen = follow(FeedbackActivity.class);
        // The second button of the problem-type group is chosen, so each test starts with a type
        // selected.
        click(((RadioGroup) screen.findViewById(R.id.problem_type_rg)).getChildAt(1));
        return screen;
    }

    @Test
    public void feedbackWithTextAndAPictureIsSent() throws Exception {
        FeedbackActivity screen = openFeedback("13900001431");
        ((EditText) screen.findViewById(R.id.submit_content_et)).setText("投递后看不到进度");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = screen.findViewById(R.id.pick_local_image_rv);
        // The first tile of the picture list opens the picker, and it must start an activity so
        // there is an intent for the result to answer.
        click(pictures.getChildAt(0).findViewById(R.id.fiv));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(picker);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.png");
        // A small file is written so that the picked path points to real content.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The result goes back to the screen against the picker intent it started, and
        // settle(1500) then leaves time for the picture's upload.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        settle(1500);
        click(screen.findViewById(R.id.commit_btn));
        waitFor(() -> "反馈成功".equals(lastToast()), 5000);
        assertEquals("反馈成功", lastToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * Picks through the given tile; the tile must start the picker, since the next started intent
     * is the one the result answers.
     */
    private static void pick(FeedbackActivity screen, int tile, String path) {
        click(((RecyclerView) screen.findViewById(R.id.pick_local_image_rv)).getChildAt(tile).findViewById(R.id.fiv));
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        shadowOf(screen).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        settle(1500);
    }

    @Test
    public void deletingAPictureWhoseUploadFailedKeepsTheNextPicturesUpload() throws Exception {
        FeedbackActivity screen = openFeedback("13900001433");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // gone.png is never written, so this first pick points at a missing file whose upload is
        // expected to fail, while kept.png goes into the second tile.
        pick(screen, 0, new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath());
        pick(screen, 1, picture.getPath());
        click(((RecyclerView) screen.findViewById(R.id.pick_local_image_rv)).getChildAt(0).findViewById(R.id.ll_del));
        java.lang.reflect.Field uploaded = FeedbackActivity.class.getDeclaredField("uploadedFiles");
        uploaded.setAccessible(true);
        // After tile 0 is deleted, the second picture's upload is expected at index 0 of
        // uploadedFiles, so the list must lose the failed picture's entry and not the kept one's.
        assertNotNull(((java.util.List<?>) uploaded.get(screen)).get(0));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity screen = openFeedback("13900001432");
        ((EditText) screen.findViewById(R.id.submit_content_et)).setText(" \n ");
        click(screen.findViewById(R.id.commit_btn));
        assertEquals("请输入要反馈的内容", lastToast());
        assertFalse(screen.isFinishing());
    }
}
