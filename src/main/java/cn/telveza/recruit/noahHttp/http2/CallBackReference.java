/*
 * Pairs a fastjson TypeReference that captures T with an AbstractLcRequest InnerCallBack held in a
 * field.
 */
package cn.telveza.recruit.noahHttp.http2;

import com.alibaba.fastjson.TypeReference;

class CallBackReference<T> extends TypeReference<T> {

    final AbstractLcRequest.InnerCallBack callBack;

    CallBackReference(AbstractLcRequest.InnerCallBack callBack) {
        super();
        this.callBack = callBack;
    }
}
