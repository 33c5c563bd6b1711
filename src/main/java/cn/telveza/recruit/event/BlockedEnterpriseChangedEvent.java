package cn.telveza.recruit.event;

/**
 * 不看公司
 */
public class BlockedEnterpriseChangedEvent {
}
