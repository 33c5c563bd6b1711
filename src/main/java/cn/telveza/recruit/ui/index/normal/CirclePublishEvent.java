package cn.telveza.recruit.ui.index.normal;

/**
 * 描述 : 广场发布动态eventbus
 */
public class CirclePublishEvent {
}
