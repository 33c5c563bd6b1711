/*
 * Declares an empty public class with no fields or methods.
 */
package cn.telveza.recruit.ui2.userNewHome;

public class EmptyPlaceholder {
}
