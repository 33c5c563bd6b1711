/*
 * Company login fragment whose request-success callback ignores every response.
 */
package cn.telveza.recruit.ui.login;

import cn.telveza.recruit.fragment.BaseFragment;

public class LoginCompanyFragment extends BaseFragment{

    @Override
    protected void onRequestSuccess(Object data, String url) {

    }
}
