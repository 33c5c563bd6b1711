/*
 * Receives WeChat SDK callbacks, drops incoming requests and forwards every response unchanged to
 * the WxHandler given at construction.
 */
package cn.telveza.recruit.share.internal.wx;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

class WxEventHandler implements IWXAPIEventHandler {

    final WxHandler handler;

    WxEventHandler(WxHandler handler) {
        this.handler = handler;
    }

    /**
     * Incoming requests from WeChat get no handling; only responses reach the handler.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        handler.onResp(baseResp);
    }

}
