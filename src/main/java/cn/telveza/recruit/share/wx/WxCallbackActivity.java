/*
 * Receives WeChat SDK callback intents and hands each one to the WX and WX_TIMELINE handlers kept
 * by SocialApi. On creation and on every later intent it fetches both handlers, initializes each
 * with this activity and its platform config, then passes the intent to the WX handler's mIWXAPI
 * with this activity as event handler. The SDK then reports through onReq or onResp, which forward
 * to the handlers' wxEventHandler and close the activity. If setup throws, the stack trace is
 * printed and the activity finishes without dispatching.
 */
package cn.telveza.recruit.share.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformConfig;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.internal.wx.WxHandler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxCallbackActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Both fields are reassigned on each incoming intent, so they always hold whatever SocialApi
     * returns at that moment.
     */
    private WxHandler wxHandler = null;
    private WxHandler wxTimelineHandler = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            wxHandler = (WxHandler) SocialApi.getInstance().getSSOHandler(PlatformType.WX);
            wxHandler.init(this, PlatformConfig.getPlatformConfig(PlatformType.WX));
            wxTimelineHandler = (WxHandler) SocialApi.getInstance().getSSOHandler(PlatformType.WX_TIMELINE);
            wxTimelineHandler.init(this, PlatformConfig.getPlatformConfig(PlatformType.WX_TIMELINE));
            // Both handlers are initialized before the intent is handled, because the resulting
            // onReq or onResp callbacks read both fields.
            wxHandler.mIWXAPI.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            wxHandler = (WxHandler) SocialApi.getInstance().getSSOHandler(PlatformType.WX);
            wxHandler.init(this, PlatformConfig.getPlatformConfig(PlatformType.WX));
            wxTimelineHandler = (WxHandler) SocialApi.getInstance().getSSOHandler(PlatformType.WX_TIMELINE);
            wxTimelineHandler.init(this, PlatformConfig.getPlatformConfig(PlatformType.WX_TIMELINE));
            // Repeats the onCreate setup but dispatches the newly delivered intent rather than the
            // one that first started the activity.
            wxHandler.mIWXAPI.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests go only to the timeline handler, and the activity closes right after.
        wxTimelineHandler.wxEventHandler.onReq(baseReq);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            if (baseResp != null) {
                // A response reaches both handlers, timeline first. A null response reaches
                // neither, and any exception is only printed, so finish below still runs.
                wxTimelineHandler.wxEventHandler.onResp(baseResp);
                wxHandler.wxEventHandler.onResp(baseResp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();

    }
}
