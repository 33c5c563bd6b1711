/*
 * Feeds each HttpBaseResponse of the main-thread array pipeline to ResponseFlatResult.flatResult
 * and returns that inner Observable for flatMap to merge.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class ArrayToMainFlatFunction implements Function {

    final ReactiveResult result;

    ArrayToMainFlatFunction(ReactiveResult result) {
        this.result = result;
    }

    public ObservableSource apply(@NonNull final HttpBaseResponse response) throws Exception {
        return ResponseFlatResult.flatResult(response);
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        // Raw Function entry point; an input that is not an HttpBaseResponse fails here with
        // ClassCastException before any unwrapping.
        return apply((HttpBaseResponse) o);
    }
}
