/*
 * Single-method callback that receives one string parameter.
 */
package cn.telveza.recruit.util;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String stringParam);
}
