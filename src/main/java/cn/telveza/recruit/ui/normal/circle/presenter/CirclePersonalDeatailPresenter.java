/*
 * Marks an empty presenter class as deprecated; it declares no members.
 */
package cn.telveza.recruit.ui.normal.circle.presenter;

@Deprecated
public class CirclePersonalDeatailPresenter {
}
