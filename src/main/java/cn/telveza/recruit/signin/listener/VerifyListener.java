/*
 * Two-outcome callback; doFingerprintVerify relays the biometric prompt's fail and suc through it.
 */
package cn.telveza.recruit.signin.listener;

public interface VerifyListener {
    void fail();
    void suc();
}
