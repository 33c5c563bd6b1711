/*
 * An empty deprecated class with no members.
 */
package cn.telveza.recruit.ui.normal.circle;

@Deprecated
public class DynamicRecommendFragment {
}
