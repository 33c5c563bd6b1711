package cn.telveza.recruit.ui.normal.circle;

/**
 * 圈子--普通求职者
 */
@Deprecated
public class CircleNormalFragment {
}
