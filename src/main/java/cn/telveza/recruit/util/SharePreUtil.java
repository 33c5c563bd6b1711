package cn.telveza.recruit.util;

import android.content.Context;

/**
 * Keys below are the names stored in preferences; renaming one leaves data saved under the old
 * name unread.
 */
public class SharePreUtil {
    /**
     * sp保存json数据
     *
     * @param spString
     * @param context
     * @param jsonData
     */
    public static void saveJsonData(String spString, Context context, String jsonData) {
        SpUtil.getInstance(context).saveString(spString, jsonData);
    }

    /**
     * 获取保存好的json数据
     *
     * @param spString
     * @param context
     * @return
     */
    public static String getJsonData(String spString, Context context) {
        return SpUtil.getInstance(context).getString(spString);
    }

    /**
     * 用户信息sp字段
     */
    public static final String SP_USER_INFO_NORMAL = "userinfo_normal";
    /**
     * C端 存储的token json串sp字段
     */
    public static final String SP_TOKEN_C = "last_time_c_token_json";

    /**
     * B端 存储的token json串sp字段
     */
    public static final String SP_TOKEN_B = "last_time_b_token_json";


    /**
     * 清除sp里的用户信息
     */
    public static void clearUserInfo(String spString, Context context) {
        // Removes only the entry for the given key, not every user field.
        SpUtil.getInstance(context).remove(spString);
    }

    /**
     * Removes the key and writes the file at once.
     */
    public static void removeKeyImmediately(Context context, String spString) {
        SpUtil.getInstance(context).removeImmediately(spString);
    }

    public static final String SP_USER_INFO_Company = "userinfo_comapny";

    public static final String saveUserInfo = "userinfo";

    public static final String USER_ID = "id";
    public static final String USER_ORG_ID = "orgId";
    public static final String USER_ROLE = "role";
}
