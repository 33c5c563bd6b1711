/*
 * An empty class marked deprecated, with no fields or methods.
 */
package cn.telveza.recruit.ui.adapter;

@Deprecated
public class CircleNormalDetailAdapter {
}
