/*
 * Turns an OkHttp response into one observer event. A parsed object is emitted on success. An
 * error is emitted for a failed call, a non-2xx status, a missing or empty body, or a parse
 * failure. Parsing uses the response type held by the owning observable.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import cn.telveza.recruit.noahHttp.http2.utils.HttpJsonUtil;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DnsResponseCallback implements Callback {
    final DnsObservable owner;
    final Observer observer;

    DnsResponseCallback(DnsObservable owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.observer.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Non-2xx statuses never reach the parser; the status code is carried in the error
        // message.
        if(!response.isSuccessful()) {
            this.observer.onError(new IOException("Unexpected HTTP status " + response.code()));
            return;
        }
        if(response.body() != null) {
            String body;
            // string() reads the whole body and closes it, so the body can only be consumed once.
            if(HttpJsonUtil.isNotEmpty(body = response.body().string())) {
                try {
                    // A parse exception is reported through onError rather than escaping into
                    // OkHttp's callback thread.
                    Object parsed = JSON.parseObject(body, this.owner.responseType);
                    this.observer.onNext(parsed);
                } catch (Exception e) {
                    this.observer.onError(e);
                    e.printStackTrace();
                }

            } else {
                this.observer.onError(new IOException("Empty response body"));
            }
        } else {
            this.observer.onError(new IOException("Empty response body"));
        }
    }
}
