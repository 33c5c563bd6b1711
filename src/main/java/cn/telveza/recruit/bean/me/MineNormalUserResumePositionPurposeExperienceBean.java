/*
 * Declares no members of its own; instances carry only what BaseBean provides.
 */
package cn.telveza.recruit.bean.me;

import cn.telveza.recruit.bean.BaseBean;

public class MineNormalUserResumePositionPurposeExperienceBean extends BaseBean {
}
