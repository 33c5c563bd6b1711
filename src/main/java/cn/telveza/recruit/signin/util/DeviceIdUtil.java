/*
 * Builds a device identifier by joining several hardware and system ids with "|" and hashing the
 * result with SHA-1 into uppercase hex. getDeviceId first requires READ_PHONE_STATE, then gathers
 * the telephony id, the Android ID, a serial id on API 26 and up, and an id derived from Build
 * fields. If hashing yields nothing or throws, a random UUID without hyphens is returned instead,
 * which differs on every call.
 */
package cn.telveza.recruit.signin.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import cn.telveza.recruit.signin.exception.NoahPermissionException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Each byte is masked to 0–255 and written as two hex digits. For example, 0x0A gives "a",
     * which is padded to "0A", and -1 gives "FF". A 20-byte SHA-1 digest becomes 40 characters,
     * and an empty array gives "".
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(0xFF & (int) aByte);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString().toUpperCase(Locale.CHINA);
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    private static String getPseudoDeviceId() {
        // The length of each Build field mod 10 is appended as a digit to a fixed prefix. That
        // string's hash becomes the UUID's high half, and the serial's hash becomes its low half.
        int m_szDevIDShort =
                ("3883756" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                        + (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10)
                        + (Build.ID.length() % 10) + (Build.MODEL.length() % 10)
                        + (Build.PRODUCT.length() % 10) + (Build.SERIAL.length() % 10)).hashCode();
        return new UUID(m_szDevIDShort, Build.SERIAL.hashCode()).toString();
    }

    /**
     * Hashes a string with SHA-1; returns an empty array if the algorithm is unavailable.
     */
    private static byte[] sha1(String text) {
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA1");
            digester.reset();
            digester.update(text.getBytes(StandardCharsets.UTF_8));
            return digester.digest();
        } catch (NoSuchAlgorithmException ignored) {
            // An empty digest makes toHexString return "", which sends getDeviceId to its random
            // fallback.
            return "".getBytes();
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String getTelephonyDeviceId(Context context) {
        // Returns null when the telephony lookup throws, because the return in finally replaces
        // the exception.
        String m_szImei = null;
        try {
            TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            m_szImei = TelephonyMgr.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {

            return m_szImei;
        }
    }

    public static String getDeviceId(Context context) {
        // Throws NoahPermissionException instead of returning a value when the permission is
        // missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PermissionChecker.PERMISSION_GRANTED ) {
            throw new NoahPermissionException("no permission of READ_PHONE_STATE");
        }

        StringBuilder deviceId = new StringBuilder();
        String withTelephony = getTelephonyDeviceId(context);
        String androidId = getAndroidId(context);
        String withAOSP =null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            withAOSP= getSerialId(context);
        }

        // id composed from Build information
        String withBuilder = getPseudoDeviceId();
        // The UUID string has 36 characters including four hyphens, so 32 hex characters remain.
        // The check below therefore always passes and the joined string is never empty, for
        // example "imei|androidId|<32 chars>".
        withBuilder = withBuilder.replace("-", "");
        if (withTelephony != null && withTelephony.length() > 0) {
            deviceId.append(withTelephony).append("|");
        }
        if (androidId != null && androidId.length() > 0) {
            deviceId.append(androidId).append("|");
        }
        if (withAOSP != null && withAOSP.length() > 0) {
            deviceId.append(withAOSP).append("|");
        }
        if (withBuilder.length() > 0) {
            deviceId.append(withBuilder);
        }
        if (deviceId.length() > 0) {
            try {
                String result = toHexString(sha1(deviceId.toString()));
                if (result.length() > 0) {
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when hashing returned an empty result or threw.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // The serial number is not read; always returns null.
    @SuppressLint("MissingPermission")
    private static String getSerialId(Context context) {
        return null;
    }
}
