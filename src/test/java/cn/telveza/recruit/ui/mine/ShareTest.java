/*
 * Checks two ways of reaching the share dialog. One test opens the invite page and feeds its web
 * client a noahhybrid openShare link. It follows the scheme screen to the share dialog, where the
 * WeChat friend icon must report that WeChat is missing. The other test creates a job as one
 * account and, after the splash has run, opens the job's detail as another. It copies the share
 * link and compares the clipboard with the server URL plus the job's key. The job is removed in a
 * finally block.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.SpUtil;

/**
 * A page's share link opens the share dialog; WeChat is offered, and without the WeChat app the app says so.
 * A job's share dialog copies the job page's link (from the web-page configuration the splash loads).
 */
public class ShareTest extends MineTestBase {
    @Test
    public void aPagesShareLinkOffersWeChatAndSaysItIsNotInstalled() {
        WebViewDetailActivity page = WebPageTest.openInvitePage("13900001451");
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.progressWebView);
        WebView view = (WebView) x5.getView();
        // The share data is JSON, URI-encoded into the data parameter, with an empty share_img.
        String link = "noahhybrid://openShare?data=" + Uri.encode("{\"share_title\":\"邀请好友\",\"share_text\":\"一起来找工作\",\"share_url\":\""
                + System.getProperty("recruit.server") + "invite.html\",\"share_img\":\"\"}");
        // The page navigates to the share link, as its share button does.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        // The scheme screen starts the share screen, which shows its dialog under the tag
        // job_detail_sharing_dialog.
        follow(SchemeFilterActivity.class);
        ShareDialogActivity share = follow(ShareDialogActivity.class);
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("job_detail_sharing_dialog");
        click(dialog.getDialog().findViewById(R.id.sharing_icon_wx_friend_ll));
        assertEquals(share.getString(R.string.weixin_app_is_not_installed), lastToast());
    }

    @Test
    public void aJobsShareDialogCopiesTheJobPageLink() throws Exception {
        logIn("13900001472");
        // The job is saved as the first account; its key PK_WPID, read from the save answer, feeds
        // the detail screen, the expected link and the cleanup.
        String job = ((PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition",
                map("WorkPositionName", "测试工程师", "MinSalary", "6000", "MaxSalary", "9000", "CityName", "杭州市",
                "WorkLat", 30.27, "WorkLng", 120.15), PublicJobSuccessBean.class).bean).getData().getPK_WPID();
        try {
            logIn("13900001473");
            // With the first-launch flag set, the splash is built only to run its start path; the
            // screen it starts is not followed.
            SpUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("app_first_launch", true);
            Robolectric.buildActivity(SplashActivity.class).setup();
            settle(500);
            JobDetail2Activity detail = Robolectric.buildActivity(JobDetail2Activity.class,
                    new Intent(RuntimeEnvironment.getApplication(), JobDetail2Activity.class).putExtra("pk_wpid", job)).setup().get();
            // shareIv is a private field of the detail screen, so it is read by reflection.
            java.lang.reflect.Field shareIv = JobDetail2Activity.class.getDeclaredField("shareIv");
            shareIv.setAccessible(true);
            View share = (View) shareIv.get(detail);
            // The share button acts once the job has loaded.
            assertTrue(waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("job_detail_sharing_dialog") != null || !share.performClick(), 5000));
            DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("job_detail_sharing_dialog");
            // The copy entry is found by its label text, and its parent, the item holding the
            // label, is clicked.
            click((View) findText(dialog.getDialog().getWindow().getDecorView(), "复制链接").getParent());
            assertEquals("链接复制成功", lastToast());
            ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
            // The expected link is the server address followed by #/PositionDetail?PK_WPID= and
            // the key, so a key K gives server + "#/PositionDetail?PK_WPID=K".
            assertEquals(System.getProperty("recruit.server") + "#/PositionDetail?PK_WPID=" + job, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally { // the server outlives the test: the job leaves the lists other tests read
            // The cleanup logs back in as the job's owner, since the second account is current at
            // this point.
            logIn("13900001472");
            post("NoahRecruit/OpenService/v1/WorkPosition/RemoveWorkPostion", map("PK_WPID", job), BaseJsonBean.class);
        }
    }
}
