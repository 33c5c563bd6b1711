/*
 * Holds one shared ADsBean in a single instance that is created on the first call to getInstance.
 * setAdBean and getAdBean read and write that one field.
 */
package cn.telveza.recruit.ui.comm.ad;

import android.content.Context;

import cn.telveza.recruit.bean.ADsBean;


public class AdHelper {
    private ADsBean adBean;
    private static AdHelper instance;
    private AdHelper(){}
    public static AdHelper getInstance(){
        if (instance == null) {
            synchronized (AdHelper.class) {
                // The second check inside the lock catches a thread that created the instance
                // between the first check and taking the lock.
                if (instance==null){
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


    public void getCacheSplashAd() {
    }

    public void saveSplashAd(final Context context, final String adUrl) {

    }
}
