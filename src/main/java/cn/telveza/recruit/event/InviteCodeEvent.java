package cn.telveza.recruit.event;

/**
 * 填写邀请码
 */
public class InviteCodeEvent {
}
