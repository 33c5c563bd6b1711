package cn.telveza.recruit.util.sp;

import android.content.Context;

import cn.telveza.recruit.util.SpUtil;

/**
 * Named preference values.
 */
public class SpManager {

    private static final String KEY_CHECKED_PROTOCOL = "has_checked_protocol";

    public static boolean readHasCheckedProtocol(Context context) {
        return SpUtil.getInstance(context).getBoolean(KEY_CHECKED_PROTOCOL, false);
    }

    public static void saveCheckedProtocol(Context context, boolean checked) {
        SpUtil.getInstance(context).saveBoolean(KEY_CHECKED_PROTOCOL, checked);
    }
}
