/*
 * Empty class marked deprecated, with no members and no behaviour.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

@Deprecated
public class CircleMinePublishFragment {
}
