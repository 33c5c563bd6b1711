/*
 * Singleton bridge to the IM library that calls solveServerHosts on IMLibRTCClient by reflection,
 * so the RTC code still runs with IM builds that lack that method. After the attempt, ReportUtil
 * records whether the call went through.
 */
package cn.rongcloud.rtc.imsdk;

import cn.rongcloud.rtc.utils.ReportUtil;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class RongIMClientWrapper {

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class SingleHolder {
        private static final RongIMClientWrapper instance = new RongIMClientWrapper();
    }

    public static RongIMClientWrapper getInstance() {
        return SingleHolder.instance;
    }

    private static final String TAG = "RongIMClientWrapper";

    /**
     * Calls IMLibRTCClient.solveServerHosts() via reflection and reports whether the IM SDK provides it.
     *
     * @param requestIP 请求的地址
     * @param resultCallback 结果回调
     */
    public void solveServerHosts(String requestIP, RongIMClient.ResultCallback<List<String>> resultCallback) {
        boolean isContainHttpDns = true;
        try {
            Method method = IMLibRTCClient.getInstance().getClass().getMethod("solveServerHosts", String.class, RongIMClient.ResultCallback.class);
            method.invoke(IMLibRTCClient.getInstance(), requestIP, resultCallback);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isContainHttpDns = false;
            // For each caught failure the callback gets RC_OPERATION_BLOCKED, so the caller still
            // hears back when the method is absent.
            resultCallback.onError(RongIMClient.ErrorCode.RC_OPERATION_BLOCKED);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            isContainHttpDns = false;
            resultCallback.onError(RongIMClient.ErrorCode.RC_OPERATION_BLOCKED);
        } catch (InvocationTargetException e) {
            // This exception wraps one thrown inside solveServerHosts itself. It is still reported
            // as the host lookup being unavailable.
            resultCallback.onError(RongIMClient.ErrorCode.RC_OPERATION_BLOCKED);
            e.printStackTrace();
            isContainHttpDns = false;
        }
        ReportUtil.libReport("IMContainHTTPDNS", "-T", "current IM version contain HTTPDNS ", isContainHttpDns);
    }

}
