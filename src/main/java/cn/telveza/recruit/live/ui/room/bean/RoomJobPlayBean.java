/*
 * Declares no members of its own and carries only what BaseBean declares.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

public class RoomJobPlayBean extends BaseBean {
}
