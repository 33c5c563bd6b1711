/*
 * Opens web screens and drives them from outside. callFromPage finds the JavaScript interface
 * registered as _dsbridge on the X5 view's underlying WebView and invokes its call method by
 * reflection, as the page's script would. The first test checks the URL the invite page loads, a
 * shop call that reaches a new web screen through the scheme screen, and a back call that closes
 * the page. The second test checks that a link on the same site loads in place, while another
 * site's link goes to a view intent.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Method;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;

/** A web page of the mine tab in the X5 view, and the page's calls through the JS bridge to global.JsApi. */
public class WebPageTest extends MineTestBase {
    /** What the page's script does: window._dsbridge.call(method, argJson). */
    static String callFromPage(WebViewDetailActivity screen, String method, String argJson) throws Exception {
        com.tencent.smtt.sdk.WebView x5 = screen.findViewById(R.id.progressWebView);
        // The X5 view wraps a platform WebView, whose shadow keeps the interfaces added to it, so
        // the bridge can be looked up by name.
        Object bridge = shadowOf((android.webkit.WebView) x5.getView()).getJavascriptInterface("_dsbridge");
        assertNotNull(bridge);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The reply is the bridge's answer string, a JSON text in which the tests look for code 0.
        String answer = (String) call.invoke(bridge, method, argJson);
        settle(300);
        return answer;
    }

    static WebViewDetailActivity openInvitePage(String phone) {
        click(startMine(phone).findViewById(R.id.mineInviteLl));
        return follow(WebViewDetailActivity.class);
    }

    @Test
    public void theInvitePageLoadsAndItsScriptOpensAScreenAndClosesThePage() throws Exception {
        WebViewDetailActivity screen = openInvitePage("13900001441");
        com.tencent.smtt.sdk.WebView x5 = screen.findViewById(R.id.progressWebView);
        // A trailing slash on the server address is removed before the fragment, so a server
        // ending in / gives address#/Myrecord?appType=C without a doubled slash.
        assertEquals(System.getProperty("recruit.server").replaceAll("/$", "") + "#/Myrecord?appType=C",
                shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());

        // The page's "shop" call opens the shop page through the scheme screen in a new web screen.
        String shop = System.getProperty("recruit.server") + "shop/index.html";
        // The shop URL goes out as the data field, and the reply must contain code 0.
        assertTrue(callFromPage(screen, "GoNBshop", "{\"data\":\"" + shop + "\"}").contains("\"code\":0"));
        follow(SchemeFilterActivity.class);
        Intent next = nextStarted(WebViewDetailActivity.class);
        assertNotNull(next);
        assertTrue(next.getStringExtra("web_url").startsWith(shop));

        // WebViewback must finish the screen holding the page.
        callFromPage(screen, "WebViewback", "{}");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotBesideTheBridge() {
        // This is the WebViewDetailActivity from ui.other, whose web view id is webview_content
        // and which exposes shouldOverride.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cn.telveza.recruit.ui.other.WebViewDetailActivity.class)
                .putExtra("web_url", "https://m.recruit.example/#/homeArtical/index?PK_AID=1");
        cn.telveza.recruit.ui.other.WebViewDetailActivity screen = org.robolectric.Robolectric.buildActivity(
                cn.telveza.recruit.ui.other.WebViewDetailActivity.class, intent).setup().get();
        com.tencent.smtt.sdk.WebView x5 = screen.findViewById(R.id.webview_content);
        // A link on the same host as the start URL is loaded into the view.
        screen.shouldOverride(x5, "https://m.recruit.example/#/homeArtical/index?PK_AID=2");
        assertEquals("https://m.recruit.example/#/homeArtical/index?PK_AID=2", shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());

        // A link to another host leaves the last loaded URL unchanged and is handed to an
        // ACTION_VIEW intent with the link as its data.
        screen.shouldOverride(x5, "https://outside.example/page.html");
        assertEquals("https://m.recruit.example/#/homeArtical/index?PK_AID=2", shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://outside.example/page.html", browser.getDataString());
    }
}
