package cn.telveza.recruit.live.ui.room;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs an IM user id for the IM REST calls (group message history): an HMAC-SHA256 of the
 * identifier, app id, time and validity with the IM app's secret key. This build has no IM app id
 * or secret key (the calling URL carries the app id placeholder too), so it answers "" unsigned.
 */
final class GenerateTestUserSig {
    private static final long SDKAPPID = 0;
    private static final String SECRETKEY = "";
    private static final long EXPIRE_SECONDS = 7 * 24 * 3600;

    private GenerateTestUserSig() {
    }

    static String genTestUserSig(String userId) {
        if (SECRETKEY.isEmpty()) {
            return "";
        }
        long now = System.currentTimeMillis() / 1000;
        String content = "identifier:" + userId + "\nsdkappid:" + SDKAPPID + "\ntime:" + now + "\nexpire:" + EXPIRE_SECONDS + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            String doc = "{\"identifier\":\"" + userId + "\",\"sdkappid\":" + SDKAPPID + ",\"time\":" + now
                    + ",\"expire\":" + EXPIRE_SECONDS + ",\"sig\":\"" + sig + "\"}";
            return Base64.encodeToString(doc.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            return "";
        }
    }
}
