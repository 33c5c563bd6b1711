/*
 * A deprecated class with no fields or methods.
 */
package cn.telveza.recruit.ui2;

@Deprecated
public class JobDetailOneFragment {
}
