/*
 * Forwards an observable's results and errors to a DnsNetCallBack. Completion and subscription
 * events are ignored, so the Disposable is not kept and nothing here can cancel the request.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DnsObserver implements Observer {
    final DnsNetWork work;
    final DnsNetWork.DnsNetCallBack callBack;

    DnsObserver(DnsNetWork work, DnsNetWork.DnsNetCallBack callBack) {
        this.work = work;
        this.callBack = callBack;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        this.callBack.onError(throwable);
    }

    @Override
    public void onNext(Object entity) {
        this.callBack.onNext(entity);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
