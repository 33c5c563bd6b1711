package cn.telveza.recruit.noahHttp.downloader;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one URL at a time: the response is emitted to the subscriber, which reads the body.
 */
public class SingleDownloader {

    final OkHttpClient client;

    public SingleDownloader(OkHttpClient client) {
        this.client = client;
    }

    public Observable<Response> request(String url) {
        return Observable.create(new RequestSubscriber(this, new Request.Builder().url(url).build()));
    }
}
