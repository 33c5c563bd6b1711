/*
 * Casts the unwrapped payload to List for the main-thread array pipeline, matching the List
 * content class that RequestOnSubscribe sets on array requests.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.result;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

class ArrayToMainListCastFunction implements Function {

    final ReactiveResult result;

    ArrayToMainListCastFunction(ReactiveResult result) {
        this.result = result;
    }

    @Override
    public List apply(@NonNull Object o) throws Exception {
        return (List) o;
    }
}
