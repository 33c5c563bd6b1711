// Stand-in for the DSBridge library's DWebView (not served here): only the members this app calls.
// An X5 WebView with the page-side dsbridge protocol: the page calls window._dsbridge.call(method, argJson),
// which runs the @JavascriptInterface method of that name on the object added for its namespace
// ("ns.method", or just "method" for the "" namespace). A method (Object) answers at once; a method
// (Object, CompletionHandler) answers through window[_dscbstub](value). callHandler runs a page handler via
// window._handleMessageFromNative; the page returns the value through "_dsb.returnValue".
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page calls reach the "_dsbridge" interface, which looks up "ns.method" among the objects given
 * to addJavascriptObject, including the built-in "_dsb" object. A two-argument CompletionHandler
 * method is preferred when the page sent a _dscbstub callback name; otherwise a one-argument
 * method is used. The call returns a JSON {code, data} string, with code -1 when no method matches
 * or the call fails. callHandler numbers each call and keeps its OnReturnValue until a returnValue
 * marked complete (the default) arrives. It queues scripts until the page calls dsinit, which runs
 * the queue; later scripts run at once on the main thread.
 */
public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    private final Map<String, Object> namespaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> returnHandlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<String> pendingCalls = new ArrayList<>();
    private int callId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        namespaces.put("_dsb", new Object() {
            @JavascriptInterface
            public void dsinit(Object arg) {
                main.post(() -> {
                    List<String> calls = pendingCalls;
                    pendingCalls = null;
                    if (calls != null) for (String js : calls) evaluate(js);
                });
            }

            @JavascriptInterface
            @SuppressWarnings("unchecked")
            public void returnValue(Object arg) {
                if (!(arg instanceof JSONObject)) return;
                JSONObject ret = (JSONObject) arg;
                int id = ret.optInt("id");
                boolean complete = ret.optBoolean("complete", true);
                Object data = unwrap(ret.opt("data"));
                main.post(() -> {
                    OnReturnValue handler = complete ? returnHandlers.remove(id) : returnHandlers.get(id);
                    if (handler != null) handler.onValue(data);
                });
            }
        });
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argJson) {
                return dispatch(method, argJson);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) namespaces.put(namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject info = new JSONObject();
        try {
            int id = ++callId;
            if (handler != null) returnHandlers.put(id, handler);
            info.put("method", method);
            info.put("callbackId", id);
            info.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (Exception e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        String js = "window._handleMessageFromNative(" + info + ")";
        if (pendingCalls != null) pendingCalls.add(js);
        else evaluate(js);
    }

    private void evaluate(String js) {
        if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(js, null);
        else main.post(() -> evaluateJavascript(js, null));
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    private static String answer(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
        } catch (Exception ignored) {
        }
        return ret.toString();
    }

    private String dispatch(String method, String argJson) {
        int dot = method.lastIndexOf('.');
        Object target = namespaces.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        Object arg = null;
        String callback = null;
        try {
            JSONObject json = new JSONObject(argJson == null || argJson.isEmpty() ? "{}" : argJson);
            arg = unwrap(json.opt("data"));
            callback = json.optString("_dscbstub", null);
        } catch (Exception e) {
            Log.w(TAG, "bad arguments for " + method + ": " + argJson);
        }
        Method found = null;
        boolean async = false;
        if (target != null) {
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 2 && p[1] == CompletionHandler.class && callback != null) {
                    found = m;
                    async = true;
                    break;
                }
                if (p.length == 1 && found == null) found = m;
            }
        }
        if (found == null) {
            Log.w(TAG, "no @JavascriptInterface method for " + method);
            return answer(-1, "");
        }
        try {
            found.setAccessible(true);
            if (!async) return answer(0, found.invoke(target, arg));
            String cb = callback;
            found.invoke(target, arg, (CompletionHandler<Object>) value -> evaluate(
                    "try{window[" + JSONObject.quote(cb) + "](" + answerValue(value) + ");delete window[" + JSONObject.quote(cb) + "];}catch(e){}"));
            return answer(0, null);
        } catch (Exception e) {
            Log.e(TAG, "call " + method + " failed", e);
            return answer(-1, "");
        }
    }

    private static String answerValue(Object value) {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? "null" : wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
    }
}
