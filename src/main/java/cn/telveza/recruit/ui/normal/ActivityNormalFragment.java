/*
 * A deprecated fragment whose request-success callback ignores both its data and interface name.
 */
package cn.telveza.recruit.ui.normal;

import cn.telveza.recruit.base.BaseFragment;

@Deprecated
public class ActivityNormalFragment extends BaseFragment {
    @Override
    protected void onRequestSuccess(Object data, String interfaceName) {

    }
}
