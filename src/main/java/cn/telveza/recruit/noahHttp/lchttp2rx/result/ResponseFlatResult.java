/*
 * Wraps one HttpBaseResponse in a lazy Observable whose FlatResultOnSubscribe emits the response
 * data, or an error, when subscribed.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.Observable;

public final class ResponseFlatResult {

    public static <T> Observable<T> flatResult(HttpBaseResponse<T> response){
        return Observable.create(new FlatResultOnSubscribe<T>(response));
    }

}
