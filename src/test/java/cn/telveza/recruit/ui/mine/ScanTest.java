/*
 * Opens the scanner from the mine tab, writes a QR code of the given text into a PNG in the app's
 * cache directory, and hands that file to the picture selector's result listener, as if the user
 * had chosen it from the gallery. scanPicture then follows the result screen that the decode
 * opens. Each test checks what that screen does with a different payload: a web link, a clock-in
 * link that must open only once, and a PC-login code. The PC-login code goes through the scheme
 * screen and comes back as an activity result.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerResultActivity;

/** Scanning from the mine tab: a QR picture chosen from the gallery is decoded and acted on. */
public class ScanTest extends MineTestBase {
    /** Opens the scanner from the mine tab and picks a picture holding a QR code of text. */
    private static ScannerResultActivity scanPicture(String phone, String text) throws Exception {
        // The permissions are granted first, so the app's checks for camera and storage access
        // pass before the scanner and picker are opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(startMine(phone).findViewById(R.id.scanner_iv));
        ScannerActivity scanner = follow(ScannerActivity.class);
        click(scanner.findViewById(R.id.pick_picture_ll));
        // The same file path is set as both path and compressed path, with the compressed flag on,
        // so whichever field the decoder reads points at this picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // The 300 by 300 matrix is copied one pixel per position, set bits black and the rest
        // white, giving a plain RGB image that can be decoded back to the text.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The listener exists only after the pick-picture click has opened the selector; calling
        // onResult stands for the user confirming one picture.
        assertNotNull("the gallery was not opened", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(picked);
        settle(300);
        // The scanner must have finished itself after the decode, before the result screen is
        // followed.
        assertTrue(scanner.isFinishing());
        return follow(ScannerResultActivity.class);
    }

    @Test
    public void aScannedLinkIsOfferedAndOpensInTheWebScreen() throws Exception {
        String link = System.getProperty("recruit.server") + "job/fair.html";
        ScannerResultActivity result = scanPicture("13900001471", link);
        // The tip shows the decoded link unchanged.
        assertEquals(link, ((TextView) result.findViewById(R.id.tip_tv)).getText().toString());
        click(result.findViewById(R.id.ok_tv));
        // Confirming a link goes through the scheme screen, which then starts the web screen with
        // the link as web_url; startsWith allows parameters added after it.
        follow(SchemeFilterActivity.class);
        Intent web = nextStarted(WebViewDetailActivity.class);
        assertNotNull(web);
        assertTrue(web.getStringExtra("web_url").startsWith(link));
    }

    @Test
    public void aScannedClockInLinkOpensItsPageOnce() throws Exception {
        String link = System.getProperty("recruit.server") + "h5/index.html#/clockin/manage";
        ScannerResultActivity result = scanPicture("13900001474", link);
        // For a clock-in link the result screen finishes without a tap; the second nextStarted
        // drains the rest of the queue and must find no second scheme start.
        assertTrue(result.isFinishing());
        assertNotNull(nextStarted(SchemeFilterActivity.class));
        assertNull("the clock-in page was opened twice", nextStarted(SchemeFilterActivity.class));
    }

    @Test
    public void aScannedPcLoginCodeIsConfirmedToTheServer() throws Exception {
        // The payload is a noahhybrid link with action pcLogin, for which the result screen labels
        // its button 登录.
        ScannerResultActivity result = scanPicture("13900001472", "noahhybrid://qrScanner?action=pcLogin&code=PC-2718");
        assertEquals("登录", ((TextView) result.findViewById(R.id.ok_tv)).getText().toString());
        click(result.findViewById(R.id.ok_tv));
        Intent confirm = nextStarted(SchemeFilterActivity.class);
        // The scheme screen is built from the queued intent and finishes itself; its result code
        // and intent are then delivered to the result screen, as the system would on return.
        SchemeFilterActivity scheme = org.robolectric.Robolectric.buildActivity(SchemeFilterActivity.class, confirm).setup().get();
        assertTrue(scheme.isFinishing());
        shadowOf(result).receiveResult(confirm, shadowOf(scheme).getResultCode(), shadowOf(scheme).getResultIntent());
        // The success tip closes the screen; a refused code leaves it open with a failure tip.
        assertTrue(waitFor(result::isFinishing, 5000));
    }
}
