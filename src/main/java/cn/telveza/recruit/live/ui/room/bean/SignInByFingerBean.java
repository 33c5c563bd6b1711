package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

/**
 * Answer of SignIn/SignInByFinger: only ErrCode and ErrMsg are read.
 */
public class SignInByFingerBean extends BaseBean {
}
