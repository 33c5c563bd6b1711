package cn.rongcloud.rtc.events;

import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 用户事件回调，包括：唯一用户加入，离开失败，上下线，本地远端user、流的增减等回调。
 */
public interface RongRTCEventsListener {

    /**
     * 本地用户/远端用户停止发布可用资源时，其他用户将会收到此回调
     *
     * @param user    停止发布的用户
     * @param streams 已停止发布的资源集合
     */
    void onRemoteUserUnpublishResource(final RongRTCRemoteUser user, final List<RongRTCAVInputStream> streams);


    /**
     * 远端用户启用/禁用视频媒体流回调
     *
     * @param user         远端用户
     * @param inputStream  远端用户启用／禁用的媒体流
     * @param enabled      true：启用，false：禁用
     */
    void onRemoteUserVideoStreamEnabled(RongRTCRemoteUser user, RongRTCAVInputStream inputStream, boolean enabled);

    /**
     * 远端用户音频流状态变化回调
     *
     * @param user         远端用户
     * @param inputStream  远端用户启用／禁用的流
     * @param disabled     true：禁用，false：启用
     */
    void onRemoteUserAudioStreamMute(RongRTCRemoteUser user, RongRTCAVInputStream inputStream, boolean disabled);

    /**
     * 唯一用户加入回调
     *
     * @param user 加入用户
     */
    void onUserJoined(final RongRTCRemoteUser user);

    /**
     * 唯一用户离开回调
     *
     * @param user 离开用户
     */
    void onUserLeft(final RongRTCRemoteUser user);

    /**
     * 被动离开房间回调
     */
    void onLeaveRoom();


    /**
     * 本地/远端用户发布可用流时，其他用户可以收到此回调
     *
     * @param user 新发布的媒体流所属的用户
     * @param streams 新发布的媒体流列表
     */
    void onRemoteUserPublishResource(final RongRTCRemoteUser user, final List<RongRTCAVInputStream> streams);

    /**
     * 房间内成员掉线回调
     *
     * @param member 掉线远端用户
     */
    void onUserOffline(final RongRTCRemoteUser member);


    /**
     * 对远端用户视频轨道进行绑定操作回调
     *
     * @param videoTrackId 远端用户视频轨 ID
     * @param userId       远端用户 ID
     */
    void onVideoTrackAdd(String videoTrackId, final String userId);

    /**
     * 视频帧绘制第一帧的回调监听
     * @param userId 需获取用户的Id
     * @param tag 当前视频流的标识
     */
    void onFirstFrameDraw(String userId, String tag);

    /**
     * 接收im消息的回调
     *
     * @param message 消息内容
     */
    void onReceiveMessage(Message message);
}
