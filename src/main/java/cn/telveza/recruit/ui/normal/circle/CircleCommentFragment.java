/*
 * Declares an empty class with no fields, methods or supertype.
 */
package cn.telveza.recruit.ui.normal.circle;

public class CircleCommentFragment {
}
