package cn.telveza.recruit.event;

/**
 * the event for refreshing the exchange-wechat red dot status
 * after a message is received.
 */
public class ReceiveMsgRefreshExchangeWechatRedDotStatusEvent {
}
