/*
 * Unwraps each HttpBaseResponse for the single-object pipeline by returning the inner Observable
 * from ResponseFlatResult.flatResult, which flatMap merges so that its errors propagate
 * downstream.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import cn.telveza.recruit.noahHttp.http2.HttpBaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class ObservableFlatFunction  implements Function{

    final ReactiveResult result;

    ObservableFlatFunction(ReactiveResult result) {
        this.result = result;
    }

    public ObservableSource apply(@NonNull final HttpBaseResponse response) throws Exception {
        return ResponseFlatResult.flatResult(response);
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        // Casts to HttpBaseResponse, then defers to the typed overload.
        return apply((HttpBaseResponse) o);
    }
}
