/*
 * Saves and restores two objects in local files through FileUtil: a GetModelForAppBean holding ad
 * and login resources, and a PubDraftBean publish draft. Readers report through a listener,
 * calling onResExist with the match and an expiry flag, or onResNotExist. Errors in the save and
 * read methods are caught, printed and passed to BuglyHelper rather than thrown. An ad-file entry
 * counts as expired once more than CACHE_VALID_MILLIS have passed since the bean's savedTimeStamp.
 */
package cn.telveza.recruit.ui.comm.ad;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.GetModelForAppBean;
import cn.telveza.recruit.bean.PubDraftBean;
import cn.telveza.recruit.tools.FileUtil;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

public class LaunchResHelper {

    /**
     * Type values matched against GetModelForAppBean.DataBean.getType: "1" for the splash lookup
     * and isAdResValid, "2" and "3" for getCachedLoginRes.
     */
    private static final String AD_TYPE_SPLASH = "1";//启动页广告
    private static final String AD_TYPE_LOGIN_NORMAL = "2";//用户登录正常广告
    private static final String AD_TYPE_SPLASH_ALT = "1";//启动页广告
    private static final String AD_TYPE_LOGIN_NORMAL_ALT = "2";//用户登录正常广告
    private static final String AD_TYPE_LOGIN_OTHER = "3";//用户登录其他广告
    private static final String AD_TYPE_FOURTH = "4";

    /**
     * 广告图片，本地文件名
     */
    private static final String AD_RES_CACHE_FILE = "ad_image_video_res";

    /**
     * 发布草稿，本地文件名
     */
    private static final String PUB_DRAFT_CACHE_FILE = "pub_draft";

    /**
     * 8s
     */
    private static final int CACHE_VALID_MILLIS = 1000 * 8;

    /**
     * Accepts any type, but both readers cast the file back to GetModelForAppBean; anything else
     * fails that cast, is caught, and reads as onResNotExist.
     */
    public static <T> void cacheAdLoginRes(Context context, T res) {
        try {
            FileUtil.objSaveToFile(context, res, AD_RES_CACHE_FILE);
        } catch (IOException e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    public static <T> void cachePubDraft(Context context, T res) {
        try {
            FileUtil.objSaveToFile(context, res, PUB_DRAFT_CACHE_FILE);
        } catch (IOException e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * Reports the first splash-type entry and stops. With the 8000 ms window, a bean saved 10000
     * ms ago gives expire true and one saved 5000 ms ago gives false; exactly 8000 still counts as
     * fresh.
     */
    public static void getCachedAdRes(Context context, AdImageVideoListener listener) {
        GetModelForAppBean adInfoAppBean = null;
        boolean adListResFound = false;
        try {
            adInfoAppBean = (GetModelForAppBean) FileUtil.objFromFile(context, AD_RES_CACHE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

        if (adInfoAppBean != null && adInfoAppBean.getData() != null) {
            for (GetModelForAppBean.DataBean data : adInfoAppBean.getData()) {
                if (data != null && TextUtils.equals(data.getType(), AD_TYPE_SPLASH)) {
                    adListResFound = true;
                    if (listener != null) {
                        listener.onResExist(data, System.currentTimeMillis() - adInfoAppBean.savedTimeStamp > CACHE_VALID_MILLIS);
                    }
                    break;
                }
            }
        }

        if (!adListResFound && listener != null) {
            listener.onResNotExist();
        }
    }

    /**
     * isNormal selects type "2", otherwise "3"; the first matching entry is reported with the same
     * 8000 ms expiry test as the splash lookup.
     */
    public static void getCachedLoginRes(Context context, boolean isNormal,
                                         AdImageVideoListener listener) {
        GetModelForAppBean bean = null;
        boolean targetResFound = false;
        try {
            bean = (GetModelForAppBean) FileUtil.objFromFile(context, AD_RES_CACHE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

        if (bean != null && bean.getData() != null) {
            for (GetModelForAppBean.DataBean data : bean.getData()) {
                if (data != null && TextUtils.equals(data.getType(),
                        isNormal ? AD_TYPE_LOGIN_NORMAL : AD_TYPE_LOGIN_OTHER)) {
                    targetResFound = true;
                    if (listener != null) {
                        listener.onResExist(data, System.currentTimeMillis() - bean.savedTimeStamp > CACHE_VALID_MILLIS);
                    }
                    break;
                }
            }
        }

        if (!targetResFound && listener != null) {
            listener.onResNotExist();
        }
    }

    /**
     * The draft has no age check, so expire is always false.
     */
    public static void getCachedPubDraft(Context context,
                                         PubCircle2Listener listener) {
        PubDraftBean baseBean = null;
        try {
            baseBean = (PubDraftBean) FileUtil.objFromFile(context, PUB_DRAFT_CACHE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

        if (listener != null) {
            if (baseBean != null) {
                listener.onResExist(baseBean, false);
            } else {
                listener.onResNotExist();
            }
        }
    }

    public interface AdImageVideoListener {
        void onResExist(@NonNull GetModelForAppBean.DataBean appBean, boolean expire);

        void onResNotExist();
    }

    public interface PubCircle2Listener {
        void onResExist(@NonNull PubDraftBean appBean, boolean expire);

        void onResNotExist();
    }

    /**
     * True only for splash-type data whose content parses as a non-empty JSON array; content "[]"
     * gives false.
     */
    public static boolean isAdResValid(GetModelForAppBean.DataBean adInfoAppBean) {
        if (adInfoAppBean == null) {
            return false;
        }
        boolean adListResFound = false;
        if (TextUtils.equals(adInfoAppBean.getType(), AD_TYPE_SPLASH)) {
            String adContent = adInfoAppBean.getContent();
            if (JSON.isValidArray(adContent) && JSON.parseArray(adContent).size() > 0) {
                adListResFound = true;
            }
        }
        return adListResFound;
    }

    /**
     * Checks the same file name that cachePubDraft writes and removeCachedPubDraft deletes.
     */
    public static boolean isCachedPubDraft(Context context) {
        return FileUtil.objExistInCache(context, PUB_DRAFT_CACHE_FILE);
    }

    public static void removeCachedPubDraft(Context context) {
        FileUtil.deleteObjSaved(context, PUB_DRAFT_CACHE_FILE);
    }

}
