package cn.telveza.recruit.event;

/**
 * 当企业端消息未读，通知更新未读数量的状态
 */
public class MsgCompanyUserUnreadEvent {
}
