/*
 * Declares an empty class marked deprecated, with no members.
 */
package cn.telveza.recruit.ui.normal.index;

@Deprecated
public class IndexNormalFragment {
}
