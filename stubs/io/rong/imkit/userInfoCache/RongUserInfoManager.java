// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.UserInfo;

/** The older package of the user info cache; it reads the same cache as userinfo.RongUserInfoManager. */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String userId) {
        return io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getUserInfo(userId);
    }
}
