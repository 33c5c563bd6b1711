/*
 * Deprecated fragment that ignores every successful request result.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.fragment.BaseFragment;

@Deprecated
public class ActivityNormalFragment extends BaseFragment {

    @Override
    protected void onRequestSuccess(Object o, String url) {
    }
}
