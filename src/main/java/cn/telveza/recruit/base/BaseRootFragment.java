/*
 * Declares an empty abstract base type with no members or supertype.
 */
package cn.telveza.recruit.base;

public abstract class BaseRootFragment {
}
