// Stand-in for Tencent IM's V2TIMCallback (the served SDK's work is native code that can't load here): only the members this app calls.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
