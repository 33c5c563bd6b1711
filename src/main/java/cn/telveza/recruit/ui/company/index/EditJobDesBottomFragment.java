/*
 * An empty class marked deprecated, with no fields or methods.
 */
package cn.telveza.recruit.ui.company.index;

@Deprecated
public class EditJobDesBottomFragment {
}
