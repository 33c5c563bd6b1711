/*
 * Click callback that receives a CheckUserJoinProjectBean when triggered.
 */
package cn.telveza.recruit.signin.listener;

import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;

public interface SigninListener {
    void onClick(CheckUserJoinProjectBean baseBean);

}
