/*
 * Drives the version check behind the settings screen against the server. One test stores a newer
 * edition whose package was uploaded first, then follows it through the update screen to the
 * installer intent; the other expects the check to open nothing. The edition is stored through the
 * server's API and removed in a finally block, so it does not outlive its test.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui.normal.mine.MineSettingActivity;
import cn.telveza.recruit.updater.AppUpdateActivity;

/** The version check behind a double tap on the settings' "about" row. */
public class AppUpdateTest extends MineTestBase {
    /**
     * Opens settings from the mine tab and presses the "about" row twice; only ACTION_DOWN events
     * are sent, each stamped with the current uptime, and the 1500 ms settle gives the check time
     * to be answered.
     */
    private static MineSettingActivity settingsDoubleTapped(String phone) {
        click(startMine(phone).findViewById(R.id.setting_iv));
        MineSettingActivity settings = follow(MineSettingActivity.class);
        View about = settings.findViewById(R.id.about_me_uil);
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            about.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        settle(1500);
        return settings;
    }

    /** The server's file store holds the package; its address is what the server answers. */
    private static String uploadPackage(byte[] apk) throws Exception {
        // The package travels as a multipart form's "file" part; the server lists the stored file
        // under Data, and the first entry's FileUrl becomes the edition's download address.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "recruit-1277.apk", RequestBody.create(apk, MediaType.parse("application/octet-stream"))).build();
        // The base address comes from the "recruit.server" system property and must end in a
        // slash, since the path is appended to it directly.
        Request request = new Request.Builder().url(System.getProperty("recruit.server") + "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.getAsJsonArray("Data").get(0).getAsJsonObject().get("FileUrl").getAsString();
        }
    }

    @Test
    public void aNewerVersionIsShownDownloadedAndHandedToTheInstaller() throws Exception {
        logIn("13900001421");
        byte[] apk = "a newer package".getBytes(StandardCharsets.UTF_8);
        String url = uploadPackage(apk);
        // An errCode of null marks a successful save; sign number 1277 is the edition to offer,
        // and the update screen is expected to show it as "1.2.77".
        Answer saved = post("NoahMetadata/OpenService/V1/AppEdition/SaveEdition", map("EditionSignNum", 1277, "EditionStatus", 1,
                "DownloadURL", url, "Description", "修复已知问题"), BaseJsonBean.class);
        assertNull(saved.errCode);
        try {
            settingsDoubleTapped("13900001421");
            AppUpdateActivity update = follow(AppUpdateActivity.class);
            assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.version_desc_tv)).getText().toString());
            assertEquals("1.2.77", ((TextView) update.findViewById(R.id.version_name_tv)).getText().toString());
            click(update.findViewById(R.id.update_tv));
            Intent[] install = new Intent[1];
            // The one-element array carries the intent out of the lambda, which cannot assign a
            // local; the wait allows up to 10 s for the download and the start of the installer.
            waitFor(() -> (install[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
            assertNotNull(install[0]);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file the installer is pointed at is the one the server holds.
            java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
            // The installer's URI ends in the downloaded file's name inside the app's external
            // Downloads folder, and that file's bytes must equal the ones uploaded.
            assertArrayEquals(apk, java.nio.file.Files.readAllBytes(new java.io.File(dir, install[0].getData().getLastPathSegment()).toPath()));
        } finally {
            // Runs even when an assertion fails, removing the edition by the id that SaveEdition
            // returned, so later checks find no newer version.
            post("NoahMetadata/OpenService/V1/AppEdition/RemoveEdition", map("PK_AEID", ((BaseJsonBean) saved.bean).getData()), BaseJsonBean.class);
        }
    }

    @Test
    public void withNoNewerVersionNoUpdateScreenOpens() {
        MineSettingActivity settings = settingsDoubleTapped("13900001422");
        // The check was answered (the app notes the time of an answered check) and opened nothing.
        assertNotEquals(0L, cn.telveza.recruit.util.SpUtil.getInstance(settings).getLong("last_check_app_update_timestamp", 0L));
        assertNull(nextStarted(AppUpdateActivity.class));
    }
}
