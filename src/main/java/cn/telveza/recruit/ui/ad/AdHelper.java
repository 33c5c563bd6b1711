/*
 * Keeps one app-wide ADsBean in a lazily created singleton, so one part of the app can store ad
 * data with setAdBean and another can read it back with getAdBean, which returns null until
 * something is set.
 */
package cn.telveza.recruit.ui.ad;

import android.content.Context;

import cn.telveza.recruit.bean.ADsBean;

public class AdHelper {

    private static AdHelper instance;

    private ADsBean adBean;

    private AdHelper() {
    }

    public static AdHelper getInstance() {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper();
                }
            }
        }
        return instance;
    }

    public ADsBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ADsBean adBean) {
        this.adBean = adBean;
    }

    public void saveSplashAd(Context context, String adImgUrl) {
    }

    public void getCacheSplashAd() {
    }
}
