/*
 * Shows a system biometric prompt and reports the outcome to a VerifyListener: suc on success,
 * fail on an error or a rejected attempt. Callbacks are posted through one shared static Handler.
 * Each prompt is tied to the given activity's lifecycle.
 */
package cn.telveza.recruit.signin.fingerprint;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import cn.telveza.recruit.signin.listener.VerifyListener;
import cn.telveza.recruit.util.LogUtil;

import java.util.Locale;
import java.util.concurrent.Executor;

public class BiometricPromptHelper {
    /**
     * The Handler binds to the looper of the thread that first loads BiometricPromptHelper, so
     * every callback runs on that thread.
     */
    private static Handler handler = new Handler();
    /**
     * BiometricPrompt delivers every callback through this executor, which posts each one to the
     * shared handler.
     */
    private static Executor executor = command -> handler.post(command);

    /**
     * Only strong (class 3) biometrics are accepted. Because device credentials are not allowed, a
     * negative button text is required.
     */
    public static void showBiometricPrompt(FragmentActivity activity, final VerifyListener listener) {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("指纹验证")
                .setSubtitle("")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
                .build();

        // The FragmentActivity constructor ties the prompt to that activity, so call this while
        // the activity is active; each call builds a new prompt.
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                LogUtil.info("SignInLog", String.format(Locale.CHINA, "biometric authentication error: %d %s", errorCode, errString));
                // Errors include cancellation, such as the negative button, so the listener sees
                // fail for those too.
                if (listener != null) {
                    listener.fail();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                LogUtil.info("SignInLog", "biometric authentication failed : %s");
                // This fires for each unrecognized biometric while the prompt stays open, so fail
                // can arrive more than once and still be followed by suc.
                if (listener != null) {
                    listener.fail();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // authenticate is called without a CryptoObject, so this is null and the log shows
                // the fallback text.
                BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
                LogUtil.info("SignInLog", String.format(Locale.CHINA, "biometric authentication success : %s", crypto != null ? crypto.toString() : " crypto is null"));
                if (listener != null) {
                    listener.suc();
                }
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }
}
