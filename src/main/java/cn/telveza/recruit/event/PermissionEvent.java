package cn.telveza.recruit.event;

/**
 * 权限申请通知事件
 */
public class PermissionEvent {
}
