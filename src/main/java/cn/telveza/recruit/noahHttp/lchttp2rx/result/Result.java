/*
 * Declares the reactive views a request offers: a raw HttpBaseResponse stream chosen by the array
 * flag, plus unwrapped single-object and List streams, each also offered in a ToMain form.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface Result {


    public <T> Observable<HttpBaseResponse<T>> baseResponseObservable(Class<T> clazz, boolean array);


    public <T> Observable<T> observable(Class<T> clazz);


    public <T> Observable<List<T>> observableArray(Class<T> clazz) ;


    public <T> Observable<List<T>> observableArrayToMain(Class<T> clazz) ;


    public <T> Observable<T> observableToMain(Class<T> clazz) ;


}
