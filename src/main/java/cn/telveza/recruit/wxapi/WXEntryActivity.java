/*
 * Receives WeChat's callbacks to the app. onCreate initialises the SocialApi WX SsoHandler with
 * the WX platform config, takes its IWXAPI and passes the launching intent to it, with this
 * activity as the event handler. onNewIntent does the same when the activity is reused. Each
 * response goes first to the shared WX handler, then a short toast chosen by response type and
 * error code is shown, and the activity finishes.
 */
package cn.telveza.recruit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformConfig;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.internal.SsoHandler;
import cn.telveza.recruit.share.internal.wx.WxHandler;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SsoHandler ssoHandler = SocialApi.getInstance().getSSOHandler(PlatformType.WX);
        // init must run before getWxApi, because the API object is read from the handler this call
        // sets up.
        ssoHandler.init(this, PlatformConfig.getPlatformConfig(PlatformType.WX));

        wxApi = ssoHandler.getWxApi();

        // Exceptions from handleIntent are only printed, so onCreate still completes normally.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this latest intent rather
        // than the one that first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.showDebug("WXEntryActivity onResp---------- errCode = " + resp.errCode +
                " ----------resp.getType=" + resp.getType());
        ((WxHandler) (SocialApi.getInstance().getSSOHandler(PlatformType.WX))).onResp(resp);
        //微信分享的返回标志:resp.getType()==2, 分享成功:resp.errCode==0 分享失败:resp.errCode!=0
        //微信小程序的返回标志:resp.getType()==19,
        String toastMsg = "";
        if (resp.getType() == 2) {//微信分享
            toastMsg = resp.errCode == 0 ? "分享成功" : "分享失败";
        } else if (resp.getType() == 19) {//微信小程序
            // No message is set in this branch, so toastMsg stays empty.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
        } else {
            // Any other response type is mapped by errCode. For example, an auth response with
            // ERR_USER_CANCEL shows "用户取消". Codes not listed leave toastMsg empty.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    toastMsg = "授权拒绝";
                    break;
                case BaseResp.ErrCode.ERR_BAN:
                    toastMsg = "失败";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    toastMsg = "用户取消";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    toastMsg = "用户取消";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    toastMsg = "授权成功";
                    break;
            }
        }

        ToastUtils.showToastShort(toastMsg);
        // Runs after every response, whatever its type or result.
        finish();
    }
}
