/*
 * Casts the payload emitted by the array pipeline to List; a payload that is not a List fails with
 * ClassCastException inside map.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

class ListCastFunction implements Function {

    final ReactiveResult result;

    ListCastFunction(ReactiveResult result) {
        this.result = result;
    }

    @Override
    public List apply(@NonNull Object o) throws Exception {
        return (List) o;
    }
}
