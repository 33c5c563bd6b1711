/*
 * Starts the HTTP call when an Observable is subscribed: it wraps the emitter in an
 * HttpCallBackEmitter and enqueues that callback on the ReactiveResult's request, which later
 * completes or fails the stream through it.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.AbstractHttpCallBack;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

class RequestOnSubscribe implements ObservableOnSubscribe {

    final ReactiveResult result;

    final Class clazz;

    final boolean array;

    RequestOnSubscribe(ReactiveResult result, Class clazz, boolean array) {
        this.result = result;
        this.clazz = clazz;
        this.array = array;
    }

    @Override
    public void subscribe(@NonNull final ObservableEmitter emitter) throws Exception {
        AbstractHttpCallBack back = new HttpCallBackEmitter(this, clazz, emitter);

        // For array requests, the callback's content class is replaced by List before enqueueing.
        if (array) {
            back.setContentClazz(List.class);
        }
        result.request.enqueue(back);
    }
}
