/*
 * Three-outcome result; doFingerprintVerify calls onNotSupport whenever the device checks fail.
 */
package cn.telveza.recruit.signin.listener;

public interface VerifyResultListener {

    void onSuc();

    void onFail();

    void onNotSupport();
}
