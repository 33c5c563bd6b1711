/*
 * Turns each HttpBaseResponse in the array pipeline into an inner Observable through
 * ResponseFlatResult.flatResult, which flatMap then merges downstream.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class ArrayFlatFunction implements Function {

    final ReactiveResult result;

    ArrayFlatFunction(ReactiveResult result) {
        this.result = result;
    }

    public ObservableSource apply(@NonNull final HttpBaseResponse response) throws Exception {
        return ResponseFlatResult.flatResult(response);
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        // The raw Function signature takes Object, so this casts it and delegates to the typed
        // overload.
        return apply((HttpBaseResponse) o);
    }
}
