package cn.telveza.recruit.ui.comm.complexmenu.holder;

/**
 * 菜单 ListView 条目点击事件的接口
 */
public interface HolderOnclickListener {

}
