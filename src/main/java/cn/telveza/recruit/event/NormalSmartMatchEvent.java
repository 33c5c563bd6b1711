package cn.telveza.recruit.event;

/**
 * 智能匹配更新
 */
public class NormalSmartMatchEvent {
}
