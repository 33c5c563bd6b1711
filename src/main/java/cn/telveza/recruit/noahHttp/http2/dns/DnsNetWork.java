/*
 * Runs a single GET and delivers the fastjson-parsed body to a callback on the Android main
 * thread. The observable enqueues the call when subscribed, a response callback parses the body or
 * reports the error, and an observer forwards either to the caller's callback.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DnsNetWork<T>{
    public interface DnsNetCallBack<T>{
        void onNext(T entity);
        void onError(Throwable throwable);
    }

    /**
     * Subscribing starts the request; subscribeOn only moves the enqueue, since OkHttp runs the
     * call on its own dispatcher threads.
     */
    public void request(String url, final Class<T> responseType, final DnsNetCallBack<T> callBack) {
        createObservable(url, responseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callBack));
    }

    private Observable createObservable(String url, final Class<T> responseType) {
        return new DnsObservable(this, url, responseType);
    }

    private Observer createObserver(DnsNetCallBack<T> callBack) {
        return new DnsObserver(this, callBack);
    }

    Call createCall(String url) {
        // A new OkHttpClient is built for every call, so these requests use default settings with
        // no interceptors.
        return (new OkHttpClient()).newCall((new Request.Builder()).url(url).method("GET", null).build());
    }
}
