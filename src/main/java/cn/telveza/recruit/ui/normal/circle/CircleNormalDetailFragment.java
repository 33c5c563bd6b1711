/*
 * Declares an empty class with no members, superclass or behavior.
 */
package cn.telveza.recruit.ui.normal.circle;

public class CircleNormalDetailFragment {
}
