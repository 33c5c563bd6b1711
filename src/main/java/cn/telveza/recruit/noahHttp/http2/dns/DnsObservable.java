/*
 * Issues the GET when subscribed and hands its result to the subscriber through
 * DnsResponseCallback.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import io.reactivex.Observable;
import io.reactivex.Observer;

class DnsObservable extends Observable {
    final DnsNetWork work;
    final String url;
    final Class responseType;

    DnsObservable(DnsNetWork work, String url, Class responseType) {
        this.work = work;
        this.url = url;
        this.responseType = responseType;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // Each subscription creates and enqueues a new call, and the raw types let whatever type
        // was parsed flow to the observer.
        this.work.createCall(url).enqueue(new DnsResponseCallback(this, observer));
    }
}
