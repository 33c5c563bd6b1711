/*
 * Converts one HttpBaseResponse into a single-shot Observable: a broken request, a non-200 error
 * code or missing data each end in onError, and only a 200 response with data emits that data and
 * then completes.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;
import cn.telveza.recruit.noahHttp.lchttp2rx.exception.BusinessException;
import cn.telveza.recruit.noahHttp.lchttp2rx.exception.RequestBreakException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

final class FlatResultOnSubscribe<T> implements ObservableOnSubscribe<T> {

    final HttpBaseResponse response;

    FlatResultOnSubscribe(HttpBaseResponse response) {
        this.response = response;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
        if (response.isRequestBreak()) {
            emitter.onError(new RequestBreakException());
            return;
        }
        // Success depends on errCode alone; the separate code and busiCode values are only carried
        // into the BusinessException.
        if (response.getErrCode() == 200) {
            if (response.getData() == null) {
                emitter.onError(new NullPointerException("net work callBack content is NULL!"));
            } else {
                emitter.onNext((T) response.getData());
                emitter.onComplete();
            }
        } else {
            // The message serves both as the exception text and as the message of its wrapped
            // cause.
            emitter.onError(new BusinessException(response.getMsg(), new Exception(response.getMsg()),response.getCode(), response.getBusiCode()));
        }
    }
}
