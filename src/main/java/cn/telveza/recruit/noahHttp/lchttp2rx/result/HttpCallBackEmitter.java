/*
 * Bridges the callback-based HTTP client to RxJava: the request layer calls one of the callback
 * methods, and each forwards the outcome to the emitter that RequestOnSubscribe captured at
 * subscription.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import androidx.annotation.Nullable;

import cn.telveza.recruit.noahHttp.http2.AbstractHttpCallBack;
import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;
import cn.telveza.recruit.noahHttp.lchttp2rx.exception.NetWorkException;
import cn.telveza.recruit.noahHttp.lchttp2rx.exception.RequestBreakException;

import io.reactivex.ObservableEmitter;

class HttpCallBackEmitter extends AbstractHttpCallBack {

    final RequestOnSubscribe outer;

    final ObservableEmitter emitter;

    HttpCallBackEmitter(RequestOnSubscribe outer, Class clazz, ObservableEmitter emitter) {
        super(clazz);
        this.outer = outer;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String error, @Nullable Throwable e) {
        // The client's code, message and cause are kept together in one NetWorkException, and no
        // onNext happens on this path.
        NetWorkException netWorkException = new NetWorkException(error, e,code);
        emitter.onError(netWorkException);
    }

    @Override
    public void onFailureForRequestBreak(HttpBaseResponse response) {
        super.onFailureForRequestBreak(response);
        emitter.onError(new RequestBreakException()); //直接在这里拦截下游的statusCode
    }

    @Override
    public void onSuccess(HttpBaseResponse response) {
        // The whole response is emitted rather than its data; the flatMap stage in ReactiveResult
        // unwraps it and checks errCode.
        emitter.onNext(response);
        emitter.onComplete();
    }
}
