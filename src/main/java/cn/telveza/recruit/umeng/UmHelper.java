/*
 * Starts Umeng analytics and push for the application. It sets the session and page-collection
 * options, turns off SDK logging and runs PushHelper.preInit. PushHelper.init then runs on a new
 * thread in the main process and inline in any other process, logging the elapsed milliseconds
 * either way. getTestDeviceInfo separately reads a device id and MAC address for test device
 * setup.
 */
package cn.telveza.recruit.umeng;

import android.app.Application;
import android.content.Context;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.util.LogUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.utils.UMUtils;

public class UmHelper {

    /**
     * 测试设备 deviceid和mac
     * @param context context
     * @return String数组的第0位是deviceid, 第1位是mac //String[0]---deviceid //String[1]---mac
     */
    public static String[] getTestDeviceInfo(Context context) { // 获得设备的deviceId
        // The array always has two slots. With a null context, or an exception from either lookup,
        // the unread slots stay null.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deviceInfo;
    }

    /**
     * 初始化umeng Analyse SDK和消息推送SDK
     * @param context applicationContext
     */
    public static void init(Application context) {
        // 设置session间隔时长为30秒
        MobclickAgent.setSessionContinueMillis(30 * 1000);
        //关闭日志输出
        UMConfigure.setLogEnabled(false);

        // 页面统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        // preInit receives the application singleton rather than the passed context, and it must
        // run before init below.
        PushHelper.preInit(NZPApplication.getInstance());



        setupApplication(context);


        // In the main process init runs on another thread, so this method returns before push
        // setup finishes. In other processes it blocks until init completes.
        if (UMUtils.isMainProgress(context)) {
            // 主进程在子线程中初始化推送
            new Thread(() -> {
                long umengTime = System.currentTimeMillis();
                PushHelper.init(context);
                LogUtil.info(UmConst.TAG,"PushHelper.init（主进程）方法耗时："+(System.currentTimeMillis() - umengTime));
            }).start();
        } else {
            // 其他进程直接初始化推送
            long umengTime = System.currentTimeMillis();
            PushHelper.init(context);
            LogUtil.info(UmConst.TAG,"PushHelper.init（:channel进程）方法耗时："+(System.currentTimeMillis() - umengTime));
        }
    }

    /**
     * 暂无额外初始化
     * @param context application
     */
    private static void setupApplication(Application context) {

    }
}
