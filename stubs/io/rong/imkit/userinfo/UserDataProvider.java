// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

/** Where the kit gets user info it has not cached. */
public class UserDataProvider {
    public interface UserInfoProvider {
        /** The user, or null when it will come later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
