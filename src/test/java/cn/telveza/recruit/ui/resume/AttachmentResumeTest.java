/*
 * Drives the attachment-resume flow through the UI and checks each step against the server's
 * resume list. The attachments() helper reads that list back, and the single test calls it after
 * the upload and again after the delete. The steps must run in this order: the upload creates the
 * file row, and the preview, mail and delete steps all tap that row. The upload is checked by its
 * name and a .pdf URL, the preview by the URL the reader loads, the mail by a toast, and the
 * delete by an empty list.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.ResumeListBean;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;

/** The seeker uploads a resume document, previews it, mails it and deletes it. */
public class AttachmentResumeTest extends ResumeTestBase {
    /**
     * Turns the GetResumeList response into an array so callers can take the first entry or
     * compare the length with zero.
     */
    private static ResumeListBean.DataBean[] attachments() {
        return ((ResumeListBean) post("NoahAccredit/OpenService/v1/PersonalUser/GetResumeList", map(), ResumeListBean.class).bean)
                .getData().toArray(new ResumeListBean.DataBean[0]);
    }

    @Test
    public void aDocumentIsUploadedPreviewedMailedAndDeleted() throws Exception {
        seeker("13900009301");
        EditUseCVInfoActivity cv = OnlineResumeTest.openResume();
        waitFor(() -> cv.findViewById(R.id.btn_upload_cv).isShown());
        tap(cv, R.id.btn_upload_cv);
        Activity files = next(cv);
        settle();
        tap(files, R.id.resume_job_intention_fl);
        settle();
        // the system document picker hands back the file the seeker chose
        Intent picker = shadowOf(files).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The file is written to the app's cache directory so the Uri handed back points at a
        // real, readable file. Its name is the text the file screen must later show.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my-resume.pdf");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("%PDF-1.4 resume of a seeker".getBytes(StandardCharsets.US_ASCII));
        }
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        waitFor(() -> shows(files, "my-resume.pdf"));
        // Index 0 relies on this seeker having no other attachment, so the upload is the only
        // entry.
        ResumeListBean.DataBean saved = attachments()[0];
        assertEquals("my-resume.pdf", saved.getAccessoryName());
        assertTrue(saved.getAccessoryUrl().endsWith(".pdf"));

        // preview: the document reader page is asked for the uploaded file
        tapText(files, "my-resume.pdf");
        Activity preview = next(files);
        // the X5 reader runs on the system web view here
        View reader = ((com.tencent.smtt.sdk.WebView) preview.findViewById(R.id.webView)).getView();
        String loaded = shadowOf((WebView) reader).getLastLoadedUrl();
        // The reader's URL carries the attachment URL Base64-encoded with NO_WRAP and then
        // URI-encoded, so the check builds the same form before looking for it. The loaded URL is
        // also the assertion message, which shows what was actually loaded.
        assertTrue(loaded, loaded.contains(Uri.encode(android.util.Base64.encodeToString(saved.getAccessoryUrl().getBytes(), android.util.Base64.NO_WRAP))));
        preview.finish();
        back(preview, files);

        // send by e-mail
        tap(files, R.id.file_opt_iv);
        // The option icon opens a sheet, and the e-mail entry in it starts the mail screen.
        tapDialog(R.id.email_tv);
        Activity mail = next(files);
        type(mail, R.id.input_email_et, "hr@example.com");
        tap(mail, R.id.send_to_email_tv);
        // The mail screen closes itself after a successful send, so the test waits for it to
        // finish before it reads the toast.
        waitFor(mail::isFinishing);
        assertEquals("发送成功", toast());
        back(mail, files);

        // delete
        tap(files, R.id.file_opt_iv);
        tapDialog(R.id.delete_tv);
        // Two dialog taps are needed: the first picks delete in the option sheet and the second
        // confirms with the right-hand button.
        tapDialog(R.id.btn_right_tv);
        waitFor(() -> !shows(files, "my-resume.pdf"));
        assertEquals(0, attachments().length);
    }
}
