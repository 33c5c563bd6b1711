/*
 * Checks that a picture picked from the album through the chat's plus panel is sent. The test
 * answers the picker with a freshly written 4x3 PNG, then looks for a 4x3 bitmap in the chat's
 * image view, first on the seeker's side and again after switching to the HR's chat.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.utils.KitRes;

public class ChatPictureTest extends ChatTestBase {

    /** The chat's picture row shows the 4x3 picture picked. */
    private static boolean picture(Activity chat) {
        ImageView v = chat.findViewById(KitRes.id(chat, "rc_image"));
        Bitmap b = v != null && v.isShown() && v.getDrawable() != null ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
        // Only a 4x3 bitmap counts, the size the test writes to the picked file, so other images
        // in the chat don't satisfy it; a missing, hidden or empty view gives false.
        return b != null && b.getWidth() == 4 && b.getHeight() == 3;
    }

    /** The seeker picks a picture from the album in the chat's "+" panel; it shows in the chat, and in the HR's chat too. */
    @Test
    public void aSeekerSendsAPictureThatBothSidesSee() throws Exception {
        hr("13700009001", "吴经理");
        String job = postJob("UI设计师");
        seeker("13700009051", "郑三");
        Activity chat = seekerChats(job, "您好，这是我的作品");
        // Grants the storage permissions to the application before the album tap opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        withText(root(chat), "+").performClick();
        withText(root(chat), "相册").performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Hands the file's Uri back to the chat as the picker's successful result, as the system
        // would after a choice.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("picture shown", () -> picture(chat));

        // hrChat switches to the HR role, leaving IM and closing the seeker's screens first, then
        // opens the conversation row that shows the seeker's name.
        Activity hrChat = hrChat("郑三");
        waitUntil("picture shown to the HR", () -> picture(hrChat));
    }
}
