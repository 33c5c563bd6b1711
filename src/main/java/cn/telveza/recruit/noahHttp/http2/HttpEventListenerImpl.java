package cn.telveza.recruit.noahHttp.http2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

import cn.telveza.recruit.noahHttp.http2.dns.HttpDnsManager;

/**
 * Per-call listener: logs failed calls through HttpDnsManager's log switch.
 */
class HttpEventListenerImpl extends EventListener {

    @Override
    public void callFailed(Call call, IOException ioe) {
        HttpDnsManager.log("call failed: " + call.request().url() + " " + ioe);
    }
}
