/*
 * Empty marker type. The holders' right-list selection interfaces extend it, so onMenuItemClick
 * can take any of them.
 */
package cn.telveza.recruit.complexmenu.holder;

public interface HolderOnclickListener {
}
