package cn.telveza.recruit.event;

/**
 * 用户选择了所在地
 */
public class NormalCityCodeSelectedEvent {
}
