/*
 * Empty deprecated class with no fields or methods.
 */
package cn.telveza.recruit.ui.normal.mine;

@Deprecated
public class MineUserCenterPresenter {
}
