/*
 * Logs what a BiometricPrompt success carried. On Android P and above it reads the result's crypto
 * object and writes the algorithm names of its cipher, MAC and signature, or a single line when
 * there is no crypto object. Any exception raised while reading them is caught and printed, so
 * logging does not throw into the caller.
 */
package cn.telveza.recruit.signin.fingerprint;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.telveza.recruit.signin.listener.VerifyListener;
import cn.telveza.recruit.util.LogUtil;

import java.security.Signature;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@Deprecated
public class PlatformBiometricHelper {
    /**
     * Same tag value as FingerprintManagerHelper uses, so both helpers' lines can be filtered
     * together.
     */
    private static String logTag = "SignInLog";

    @Deprecated
    private static void logAuthenticationResult(BiometricPrompt.AuthenticationResult result) {
        try {
            // BiometricPrompt exists only from API 28 (P); on older devices nothing is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
                if (crypto != null) {
                    Cipher cipher = crypto.getCipher();
                    Mac mac = crypto.getMac();
                    Signature signature = crypto.getSignature();
                    // The locale is fixed so the formatting does not depend on the device's
                    // language settings.
                    LogUtil.info(logTag, String.format(Locale.CHINA, "222验证成功\ncipher.getAlgorithm():%s\nmac.getAlgorithm():%s\nsignature.getAlgorithm():%s",
                            cipher.getAlgorithm(),
                            mac.getAlgorithm(),
                            signature.getAlgorithm()
                    ));
                } else {
                    LogUtil.info(logTag, "cryptoObject是空的");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * RequiresApi(P) means any caller must check Build.VERSION.SDK_INT itself before calling this
     * method.
     */
    @Deprecated
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void biometricAPI(Context context, final VerifyListener verifyListener) {
    }
}
