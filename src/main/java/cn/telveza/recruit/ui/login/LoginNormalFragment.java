/*
 * Normal-user login fragment whose request-success callback ignores every response.
 */
package cn.telveza.recruit.ui.login;

import cn.telveza.recruit.fragment.BaseFragment;

public class LoginNormalFragment extends BaseFragment{
    @Override
    protected void onRequestSuccess(Object data, String url) {

    }
}
