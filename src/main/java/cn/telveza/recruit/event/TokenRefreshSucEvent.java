package cn.telveza.recruit.event;

/**
 * token刷新成功通知
 */
public class TokenRefreshSucEvent {
}
