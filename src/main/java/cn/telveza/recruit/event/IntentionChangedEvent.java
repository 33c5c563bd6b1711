package cn.telveza.recruit.event;

/**
 * 意向职位改变事件
 */
public class IntentionChangedEvent {
}
