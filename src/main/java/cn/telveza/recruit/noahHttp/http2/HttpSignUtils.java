/*
 * Puts whichever of cid, uid and q are non-empty into a map under those names, then returns null.
 * Null or empty arguments are left out of the map.
 */
package cn.telveza.recruit.noahHttp.http2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class HttpSignUtils {

    public static String getSign(@Nullable String cid, @Nullable String uid, @Nullable String q) {
        Map<String, String> signParams = new HashMap<>(8);
        if (!TextUtils.isEmpty(cid)) {
            signParams.put("cid", cid);
        }
        if (!TextUtils.isEmpty(uid)) {
            signParams.put("uid", uid);
        }
        if (!TextUtils.isEmpty(q)) {
            signParams.put("q", q);
        }

        return null;
    }
}
