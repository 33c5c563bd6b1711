/*
 * Decides whether to open the update screen, acting at most once per second according to a stored
 * timestamp. A NewVersionBean cached in a file under "version_update_bean" is checked first. If
 * found, it replaces the network request: it is deleted when its edition number is 1276 or lower,
 * and otherwise the update activity opens if its edition status is 1. With no cached bean, the
 * activity is cast to BaseActivity and requests the latest edition. A successful reply with status
 * 1 is cached to file and opens the update activity.
 */
package cn.telveza.recruit.util;

import android.app.Activity;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.NewVersionBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.tools.FileUtil;
import cn.telveza.recruit.updater.AppUpdateActivity;
import cn.telveza.recruit.util.SpUtil;

import java.io.IOException;
import java.util.HashMap;

public class VersionHelper {

    public static void checkNewVersion(Activity activity) {
        long lastCheckUpdateTimeStamp = SpUtil.getInstance(activity).getLong("last_check_app_update_timestamp", 0L);
        // 1000 * 1 is 1000 ms, so a call 500 ms after the last stored check does nothing while one
        // 1500 ms after goes ahead; a missing key reads as 0, so the first check passes.
        if ((System.currentTimeMillis() - lastCheckUpdateTimeStamp) > 1000 * 1) {
            NewVersionBean versionBean = null;
            try {
                // A read failure is reported and leaves versionBean null, so the code falls
                // through to the network request.
                versionBean = (NewVersionBean) FileUtil.objFromFile(activity, "version_update_bean");
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
            if (versionBean != null) {
                // The timestamp is saved as soon as a cached bean is found, before any of its
                // fields are checked.
                SpUtil.getInstance(activity).saveLong("last_check_app_update_timestamp", System.currentTimeMillis());
                if (versionBean.getData() != null && versionBean.getData().isHaseValue() && versionBean.getData().getData() != null) {
                    // A cached edition number of 1276 or less is removed, so the next check asks
                    // the server again; 1276 deletes the file, while 1277 with status 1 launches
                    // the update.
                    if (1276 >= versionBean.getData().getData().getEditionSignNum()) {
                        FileUtil.deleteObjSaved(activity, "version_update_bean");
                    } else {
                        if (versionBean.getData().getData().getEditionStatus() == 1) {
                            AppUpdateActivity.Companion.launchActivity(activity, -1, versionBean);
                        }
                    }
                }
            } else {
                // On this path the activity must be a BaseActivity, or the cast below throws
                // ClassCastException.
                HashMap dataMap = RequestMapData.singleMap();
                dataMap.put("EditionSignNum", String.valueOf(1276));
                ((BaseActivity) activity).requestData(
                        "NoahMetadata/OpenService/V1/AppEdition/GetLatelyEdition",
                        dataMap, NewVersionBean.class, false, true, new RequestApi.HttpCallback() {

                            @Override
                            public void onSuccess(Object bean, String response_json) {
                                // Any successful reply refreshes the timestamp, even when no
                                // update is shown.
                                SpUtil.getInstance(activity).saveLong("last_check_app_update_timestamp", System.currentTimeMillis());

                                NewVersionBean versionBean = (NewVersionBean) bean;
                                if (versionBean != null && versionBean.getData() != null
                                        && versionBean.getData().isHaseValue() && versionBean.getData().getData() != null
                                        && versionBean.getData().getData().getEditionStatus() == 1) {
                                    try {
                                        // Caching the bean lets later calls skip the request; a
                                        // write failure is only reported, and the activity still
                                        // opens.
                                        FileUtil.objSaveToFile(activity, bean, "version_update_bean");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        BuglyHelper.postException(e);
                                    }
                                    AppUpdateActivity.Companion.launchActivity(activity, -1, versionBean);
                                }
                            }

                            @Override
                            public void onFail(int err_code, String err_message, boolean request_obj_not_null) {
                            }

                        });
            }
        }
    }
}
