/*
 * An empty deprecated class that declares no members and does nothing.
 */
package cn.telveza.recruit.ui.company.mine;

@Deprecated
public class MineCompanyCenterPresenter {

}
