package cn.telveza.recruit.util;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

import cn.telveza.recruit.tools.ImageUtil;

/**
 * Unit and uri conversions.
 */
public class ConvertUtils {

    public static int dp2px(float dpValue) {
        float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The file behind a file:// or content:// uri, or null when it has no local path.
     */
    public static File uriToFile(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        String path = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? uri.getPath() : ImageUtil.getPath(activity, uri);
        return path == null ? null : new File(path);
    }
}
