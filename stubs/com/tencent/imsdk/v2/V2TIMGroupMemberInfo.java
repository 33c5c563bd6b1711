// Stand-in for Tencent IM's V2TIMGroupMemberInfo: a group member as its messages and member events name it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
