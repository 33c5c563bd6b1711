/*
 * Serves the main-thread single-object pipeline: each HttpBaseResponse becomes the inner
 * Observable from ResponseFlatResult.flatResult, emitting the data or an error that flatMap
 * merges.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class ObservableToMainFlatFunction implements Function {

    final ReactiveResult result;

    ObservableToMainFlatFunction(ReactiveResult result) {
        this.result = result;
    }

    public ObservableSource apply(@NonNull final HttpBaseResponse response) throws Exception {
        return ResponseFlatResult.flatResult(response);
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        // Bridges the raw Object signature to the typed overload with a cast.
        return apply((HttpBaseResponse) o);
    }
}
