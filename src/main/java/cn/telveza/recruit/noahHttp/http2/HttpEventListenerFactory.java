/*
 * The create method ignores the call it is given and returns a new HttpEventListenerImpl each
 * time, so no listener state is shared between calls.
 */
package cn.telveza.recruit.noahHttp.http2;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * okhttp 框架使用此工厂为每个请求创建 HttpEventListenerImpl 对象，请求的全过程都可以被其监听到。
 */
class HttpEventListenerFactory implements EventListener.Factory {

    final HttpClient client;

    HttpEventListenerFactory(HttpClient client) {
        this.client = client;
    }

    @Override
    public EventListener create(Call call) {
        return new HttpEventListenerImpl();
    }
}
