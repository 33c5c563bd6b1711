/*
 * Runs one fingerprint check through FingerprintManagerCompat and reports the outcome to a
 * VerifyListener. FingerprintHelper.initKey prepares a Cipher and hands it back through a
 * callback. Only inside that callback, and only when FingerprintHelper.supportFingerprint passes,
 * does authentication start, with the cipher as its crypto object. Every callback logs under
 * logTag. A match calls suc, while errors, help messages and rejected fingers call fail.
 */
package cn.telveza.recruit.signin.fingerprint;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import cn.telveza.recruit.signin.listener.VerifyListener;
import cn.telveza.recruit.util.ToastUtils;

import javax.crypto.Cipher;

@Deprecated
public class FingerprintManagerHelper {
    /**
     * One tag shared by every log line of this class; getLogTag lets other classes in the package
     * log under the same tag.
     */
    private static String logTag = "SignInLog";

    static String getLogTag(){
        return logTag;
    }

    /**
     * If supportFingerprint fails inside the callback, no authentication starts and verifyListener
     * is never called.
     */
    @Deprecated
    public static void fingerAPI(Context context, final VerifyListener verifyListener) {
        FingerprintHelper.initKey(context, new FingerprintHelper.Listener() {
            @Override
            public void onInitSuc(Cipher cipher) {
                if (FingerprintHelper.supportFingerprint(context)) {
                    FingerprintManagerCompat fmc = FingerprintManagerCompat.from(context);
                    // Binding the cipher from initKey to the attempt means the platform unlocks
                    // that key's cipher only when a finger matches.
                    FingerprintManagerCompat.CryptoObject crypto = new FingerprintManagerCompat.CryptoObject(cipher);
                    CancellationSignal cancel = new CancellationSignal();

                    // Callbacks run on the main looper. One attempt can call fail several times,
                    // through help messages and rejected fingers, before it ends in suc or an
                    // error.
                    fmc.authenticate(crypto, 0, cancel, new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                            // An error ends the attempt, so no later callbacks follow it. A null
                            // listener is checked in each callback, so with no listener the
                            // outcome is only logged.
                            Log.d(logTag, "onAuthenticationError: " + errString);
                            if (verifyListener != null) {
                                verifyListener.fail();
                            }
                        }

                        @Override
                        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                            Log.d(logTag, "onAuthenticationHelp: " + helpString.toString());
                            // The help text is shown to the user as a short toast as well as being
                            // reported as a failure.
                            ToastUtils.showToastShort(helpString.toString());
                            if (verifyListener != null) {
                                verifyListener.fail();
                            }
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            Log.d(logTag, "onAuthenticationSucceeded: " + result);
                            if (verifyListener != null) {
                                verifyListener.suc();
                            }
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            Log.d(logTag, "onAuthenticationFailed: 验证失败");
                            if (verifyListener != null) {
                                verifyListener.fail();
                            }
                        }
                    }, new Handler(context.getMainLooper()));
                }
            }
        });
    }
}
