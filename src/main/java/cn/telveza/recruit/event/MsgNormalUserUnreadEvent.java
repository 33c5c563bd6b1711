package cn.telveza.recruit.event;

/**
 * 当求职者消息未读，通知更新未读数量的状态
 */
public class MsgNormalUserUnreadEvent {
}
