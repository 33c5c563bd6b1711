/*
 * Wraps one OkHttp request as an RxJava Observable source. Each subscription runs the call
 * synchronously on the subscribing thread, emits the single Response and completes.
 */
package cn.telveza.recruit.noahHttp.downloader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Request;
import okhttp3.Response;

class RequestSubscriber implements ObservableOnSubscribe<Response> {
    final Request request;
    final SingleDownloader downloader;

    RequestSubscriber(SingleDownloader downloader, Request request) {
        this.downloader = downloader;
        this.request = request;
    }

    @Override
    public void subscribe(ObservableEmitter<Response> e) throws Exception {
        // execute blocks until the response headers arrive. Its IOException leaves subscribe, and
        // Observable.create reports that through onError.
        e.onNext(downloader.client.newCall(request).execute());
        e.onComplete();
    }
}
