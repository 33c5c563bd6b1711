// Stand-in for Tencent IM's V2TIMUserInfo: a user's id, nickname and face picture.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID, nickName, faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    @Override
    public String toString() {
        return userID + "/" + nickName;
    }
}
