/*
 * Checks whether the device can do fingerprint verification and, if so, runs a biometric prompt,
 * turning its outcome into callbacks. doFingerprintVerify first calls supportFingerprint. That
 * chains the hardware and lock-screen check with the enrolled-fingerprint check. Each failing
 * check shows a short Toast and returns false, so at most one message appears per call. The
 * deprecated initKey/initCipher pair creates an auth-bound AES key in the Android keystore and
 * hands an encrypt-mode cipher to a Listener. The only shared state is the key alias.
 */
package cn.telveza.recruit.signin.fingerprint;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;

import cn.telveza.recruit.signin.listener.VerifyListener;
import cn.telveza.recruit.signin.listener.VerifyResultListener;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerprintHelper {
    /**
     * initKey stores the generated key under this alias and initCipher reads it back, so both
     * depend on the same name.
     */
    private static final String keyAlias = "default_key";

    @Deprecated
    public interface Listener {
        void onInitSuc(Cipher cipher);
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    public static void initKey(Context context, Listener listener) {

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before any key can be read from it; null means no
            // password stream.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            keyGenerator.generateKey();
            // Runs only after generateKey, so the alias lookup finds the newly created key.
            initCipher(context, keyStore, listener);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    private static void initCipher(Context context, KeyStore keyStore, Listener listener) {

        try {
            // The key is read with a null password. The transformation string built below must
            // match the block mode and padding set in initKey, or the cipher cannot be set up.
            SecretKey secretKey = (SecretKey) keyStore.getKey(keyAlias, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // A null listener is allowed; the cipher is then created and simply dropped.
            if (listener != null) {
                listener.onInitSuc(cipher);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Deprecated
    private void authenticateWithCipher(Context context, Cipher cipher) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);

        FingerprintManagerCompat.from(context)
                .authenticate(cryptoObject, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                    }
                }, null);
    }

    /**
     * Returns false below API 23 before it reaches the API 23 getSystemService(Class) overload. It
     * then returns false when there is no fingerprint hardware, and again when the lock screen is
     * not secured. Each false shows a Toast. If no KeyguardManager comes back, the lock check is
     * skipped and the device counts as supported.
     */
    public static boolean deviceIsSupportFingerprint(Context mContext) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(mContext, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        }
        KeyguardManager keyguardManager = mContext.getSystemService(KeyguardManager.class);
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(mContext);
        if (!fingerprintManager.isHardwareDetected()) {
            //判断 支持指纹
            Toast.makeText(mContext, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
            //判断 是否开启锁屏密码
            Toast.makeText(mContext, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when at least one fingerprint is enrolled. It returns false, with a Toast, when
     * none is.
     */
    public static boolean noFingerprintSetting(Context mContext) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(mContext);
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            //判断 是否至少录入一个指纹
            Toast.makeText(mContext, "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Short-circuits, so the enrollment check and its Toast run only on devices that passed the
     * hardware checks.
     */
    public static boolean supportFingerprint(Context context) {
        if (!deviceIsSupportFingerprint(context)) {
            return false;
        }
        return noFingerprintSetting(context);
    }

    /**
     * Exactly one callback fires on each not-supported path. On the prompt path, fail or suc is
     * forwarded as the prompt reports it. A null listener is accepted everywhere. The context must
     * be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static void doFingerprintVerify(Context context, final VerifyResultListener resultListener) {
        if (!supportFingerprint(context)) {
            if (resultListener != null) {
                resultListener.onNotSupport();
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricPromptHelper.showBiometricPrompt((FragmentActivity) context, new VerifyListener() {
                @Override
                public void fail() {
                    if (resultListener != null) {
                        resultListener.onFail();
                    }
                }

                @Override
                public void suc() {
                    if (resultListener != null) {
                        resultListener.onSuc();
                    }
                }
            });
        } else {
            // Below API 23 supportFingerprint has already returned false, so this branch gives the
            // same not-supported answer.
            if (resultListener != null) {
                resultListener.onNotSupport();
            }
        }
    }
}
