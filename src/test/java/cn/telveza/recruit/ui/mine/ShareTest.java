package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;

/** A page's share link opens the share dialog; WeChat is offered, and without the WeChat app the app says so. */
public class ShareTest extends MineTestBase {
    @Test
    public void aPagesShareLinkOffersWeChatAndSaysItIsNotInstalled() {
        WebViewDetailActivity page = WebPageTest.openInvitePage("13900001451");
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.progressWebView);
        WebView view = (WebView) x5.getView();
        String link = "noahhybrid://openShare?data=" + Uri.encode("{\"share_title\":\"邀请好友\",\"share_text\":\"一起来找工作\",\"share_url\":\""
                + System.getProperty("recruit.server") + "invite.html\",\"share_img\":\"\"}");
        // The page navigates to the share link, as its share button does.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        follow(SchemeFilterActivity.class);
        ShareDialogActivity share = follow(ShareDialogActivity.class);
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("job_detail_sharing_dialog");
        click(dialog.getDialog().findViewById(R.id.sharing_icon_wx_friend_ll));
        assertEquals(share.getString(R.string.weixin_app_is_not_installed), lastToast());
    }
}
