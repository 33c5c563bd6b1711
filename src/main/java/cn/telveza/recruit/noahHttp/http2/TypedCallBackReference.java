/*
 * Builds a fastjson TypeReference for HttpBaseResponse<T>, filling its type variables from the
 * runtime Type arguments, and keeps an InnerCallBack alongside it.
 */
package cn.telveza.recruit.noahHttp.http2;

import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

class TypedCallBackReference<T> extends TypeReference<HttpBaseResponse<T>> {

    final AbstractLcRequest.InnerCallBack callBack;

    TypedCallBackReference(AbstractLcRequest.InnerCallBack callBack, Type... actualTypeArguments) {
        super(actualTypeArguments);
        this.callBack = callBack;
    }
}
