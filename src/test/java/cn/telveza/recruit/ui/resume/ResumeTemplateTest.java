/*
 * Checks the resume template screen from two sides. First, the export tap on the resume screen
 * must open it with a file URL whose content holds the saved name, and its reader must load that
 * URL. Second, a failed download must leave the download button usable. Both run through
 * ResumeTestBase's helpers: seeker logs in, tap clicks, settle lets requests answer, and next
 * starts the screen the last one launched.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ResumeTemplateActivity2;

/** The resume templates page opens from the resume screen and shows the resume file the server lists. */
public class ResumeTemplateTest extends ResumeTestBase {
    @Test
    public void templatesPageShowsTheResumeFileTheServerMade() throws Exception {
        seeker("13900009401");
        // Saves a known name on the resume first, so the file the server makes later has a text to
        // look for.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", map("Name", "李四"), BaseDataBean.class);
        EditUseCVInfoActivity cv = OnlineResumeTest.openResume();
        tap(cv, R.id.export_resume_tv);
        settle();
        // Runs 600 ms of delayed main-looper work, so any start the export queued with a delay has
        // happened before next asks for it.
        later(600);
        Activity page = next(cv);
        assertEquals(ResumeTemplateActivity2.class, page.getClass());
        String fileUrl = page.getIntent().getStringExtra("fileUrl");
        // Reads the file straight from the URL in the Intent, so the check is on the server's file
        // and not on what the screen shows.
        try (InputStream in = new URL(fileUrl).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("李四"));
        }
        // the X5 document reader runs on the system web view here
        View reader = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        String loaded = shadowOf((WebView) reader).getLastLoadedUrl();
        // Base64 output can hold + / and =, which Uri.encode escapes, so the expected form is
        // Base64 without line breaks and then URI-encoded.
        assertTrue(loaded, loaded.contains(Uri.encode(Base64.encodeToString(fileUrl.getBytes(), Base64.NO_WRAP))));
    }

    /** A download that fails leaves the download button free: the next tap starts the download again. */
    @Test
    public void aFailedDownloadCanBeTriedAgain() {
        seeker("13900009402");
        // Grants the permission set PermissionConst lists for storage, on top of the ones seeker
        // grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.storagePermissions);
        // Starts the screen straight with only the fileUrl extra; the shadow DownloadManager
        // records requests and fetches nothing.
        Activity page = start(ResumeTemplateActivity2.class, new Intent().putExtra("fileUrl", "https://files.example/resume.pdf"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE));
        tap(page, R.id.downloadResumeTv);
        settle();
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest first = Shadow.extract(downloads.getRequest(0)); // the first download id
        first.setStatus(DownloadManager.STATUS_FAILED);
        // Announces the change on the content URI for that first id, the way the system reports a
        // download's progress; a query then reads the failed status set above.
        page.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/0"), null);
        settle();
        tap(page, R.id.downloadResumeTv);
        settle();
        // A second request means the failure freed the button; a still-blocked button would leave
        // the count at 1.
        assertEquals(2, downloads.getRequestCount());
    }
}
