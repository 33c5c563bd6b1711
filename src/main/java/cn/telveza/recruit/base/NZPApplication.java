/*
 * The application's onCreate saves the singleton, records the screen size and density into
 * statics, and registers callbacks that track live activities. It then installs the default event
 * bus and initializes the app-wide services in a fixed order. The activity list is guarded by
 * synchronizing on the list itself. removeAllActivity empties it and finishes what it held.
 * getChannelText and getSkinBean are lookups with fallbacks.
 */
package cn.telveza.recruit.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.telveza.recruit.BuildConfig;
import cn.telveza.recruit.NoahEventBusIndex;
import cn.telveza.recruit.bean.GlobalConfigBean;
import cn.telveza.recruit.bean.SkinBean;
import cn.telveza.recruit.db.NoahDbHelper;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.im.PhraseManager;
import cn.telveza.recruit.share.internal.PlatformConfig;
import cn.telveza.recruit.umeng.UmConst;
import cn.telveza.recruit.umeng.UmHelper;

/**
 * The application: start-up of the app-wide services, screen metrics, and the stack of live
 * activities.
 */
public class NZPApplication extends Application {

    /**
     * The SCREEN_ values are zero until onCreate runs, and this file assigns them only there.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static float SCREEN_DENSITY;
    public static int VERSION_CODE = BuildConfig.VERSION_CODE;
    /**
     * A shared static instance created when the class loads.
     */
    public static final AppScopeTaker mAppScopeTaker = new AppScopeTaker();

    /**
     * null until onCreate has run.
     */
    private static NZPApplication instance;
    /**
     * Holds activities from onActivityCreated until onActivityDestroyed, in creation order. Touch
     * it only while holding its lock.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static NZPApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        SCREEN_DENSITY = metrics.density;
        // Registered here so every activity created after this point is tracked.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());

        // This must run before anything calls EventBus.getDefault(). If a default bus already
        // exists, installDefaultEventBus throws.
        EventBus.builder().addIndex(new NoahEventBusIndex()).installDefaultEventBus();
        ImUtil.initIm(this);
        PhraseManager.initPhraseList(this);
        PlatformConfig.init(this);
        UmHelper.init(this);
        NoahDbHelper.getInstance().initDB(this);
        NoahLocationManager.getInstance().initLocationManager(this);
        NoahLocationManager.getInstance().loadCitiesToMem(this);
    }

    /**
     * The channel the package was built for: manifest meta-data UMENG_CHANNEL, else the default.
     */
    public String getChannelText() {
        // Returns UmConst.CHANNEL if the package lookup fails, if there is no meta-data, or if
        // UMENG_CHANNEL has no string value.
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return UmConst.CHANNEL;
    }

    /**
     * The skin of the global configuration, or null before it is loaded or when it has none.
     */
    @Nullable
    public SkinBean getSkinBean() {
        GlobalConfigBean config = SaveUserData.getInstance().getGlobalConfigBean();
        // Either a null config or null config data yields null instead of throwing.
        return config == null || config.getData() == null ? null : config.getData().getSkin();
    }

    /**
     * Finishes every live activity.
     */
    public void removeAllActivity() {
        List<Activity> activities;
        // The list is copied and cleared under the lock, and finishing happens on the copy. Later
        // onActivityDestroyed removals therefore find nothing to remove and cannot disturb the
        // loop.
        synchronized (activityStack) {
            activities = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : activities) {
            // Activities already finishing are skipped, so finish() is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Only the created and destroyed callbacks do anything; the others are empty.
     */
    private class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (activityStack) {
                activityStack.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (activityStack) {
                activityStack.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
