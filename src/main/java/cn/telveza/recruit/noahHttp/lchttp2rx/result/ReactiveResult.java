/*
 * Builds Observables around one AbstractLcRequest. Every method starts from
 * baseResponseObservable, whose subscription enqueues the request. flatMap then unwraps the
 * response data, the array variants cast it to List, and the ToMain variants move delivery to the
 * Android main thread.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.AbstractLcRequest;
import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ReactiveResult implements Result {
    AbstractLcRequest request;

    public ReactiveResult(AbstractLcRequest request) {
        this.request = request;
    }

    @Override
    public <T> Observable<HttpBaseResponse<T>> baseResponseObservable(Class<T> clazz, boolean array) {
        // Observable.create runs RequestOnSubscribe on each subscription, so subscribing twice
        // enqueues the same request twice.
        return Observable.create(new RequestOnSubscribe(this, clazz, array));
    }

    @Override
    public <T> Observable<T> observable(Class<T> clazz) {
        return baseResponseObservable(clazz, false)
                .flatMap(new ObservableFlatFunction(this));
    }

    @Override
    public <T> Observable<List<T>> observableArray(Class<T> clazz) {
        return baseResponseObservable(clazz, true)
                .flatMap(new ArrayFlatFunction(this))
                .map(new ListCastFunction(this));

    }

    @Override
    public <T> Observable<List<T>> observableArrayToMain(Class<T> clazz) {
        // observeOn is placed last, so only delivery to subscribers moves to the main thread; the
        // unwrapping and cast above it run on the thread where the callback fires.
        return baseResponseObservable(clazz, true)
                .flatMap(new ArrayToMainFlatFunction(this))
                .map(new ArrayToMainListCastFunction(this))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T> Observable<T> observableToMain(Class<T> clazz) {
        return baseResponseObservable(clazz, false)
                .flatMap(new ObservableToMainFlatFunction(this))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
