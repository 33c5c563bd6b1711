/*
 * Gives each platform type one lazily created handler. The first time isInstall, doAuthVerify or
 * doShare uses a handler, it is initialized with that platform's config, and then the call is
 * forwarded. The handler map and the initialized set are guarded by the instance lock, so creation
 * and init each happen once per type, even across threads.
 */
package cn.telveza.recruit.share;

import android.content.Context;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import cn.telveza.recruit.share.internal.PlatformConfig;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.internal.SsoHandler;
import cn.telveza.recruit.share.internal.wx.WxHandler;
import cn.telveza.recruit.share.listener.AuthListener;
import cn.telveza.recruit.share.listener.IShareListener;
import cn.telveza.recruit.share.media.BaseShareMedia;

/**
 * Entry to login and sharing: one handler per platform, set up from PlatformConfig on first use.
 */
public class SocialApi {

    private static final SocialApi INSTANCE = new SocialApi();
    private final Map<PlatformType, SsoHandler> handlers = new EnumMap<>(PlatformType.class);
    private final Set<PlatformType> initialized = EnumSet.noneOf(PlatformType.class);

    public static SocialApi getInstance() {
        return INSTANCE;
    }

    private SocialApi() {
    }

    /**
     * The platform's handler, the same one on every call; callers that use its API directly call
     * init on it first.
     */
    public synchronized SsoHandler getSSOHandler(PlatformType type) {
        SsoHandler handler = handlers.get(type);
        if (handler == null) {
            // Every type gets a WxHandler instance here.
            handler = new WxHandler();
            handlers.put(type, handler);
        }
        return handler;
    }

    private synchronized SsoHandler handler(Context context, PlatformType type) {
        SsoHandler handler = getSSOHandler(type);
        // add is true only on the first call per type, so init runs once, with the context of that
        // first call; a handler that a caller initialized directly is not recorded in this set.
        if (initialized.add(type)) {
            handler.init(context, PlatformConfig.getPlatformConfig(type));
        }
        return handler;
    }

    public boolean isInstall(Context context, PlatformType type) {
        return handler(context, type).isInstall();
    }

    public void doAuthVerify(Context context, PlatformType type, AuthListener listener) {
        handler(context, type).authorize(context, listener);
    }

    public void doShare(Context context, PlatformType type, BaseShareMedia media, IShareListener listener) {
        handler(context, type).share(context, media, listener);
    }
}
