package cn.telveza.recruit.event;

/**
 * 用户筛选了首页的维度
 */
public class NormalIndexFilteredEvent {
}
