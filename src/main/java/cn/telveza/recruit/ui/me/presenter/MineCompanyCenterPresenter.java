/*
 * Routes successful network responses for the company center screen to its view, choosing the
 * handler by matching the request URL exactly. The three handled responses are the enterprise
 * index, ad slot materials and the weekly activity count. Ad slot items are also cached in the
 * SaveUserData singleton, keyed by site number, before the view is told. The view reference is
 * cleared in onDestroy, and every view callback checks it for null, so a response that arrives
 * after teardown changes only the cache.
 */
package cn.telveza.recruit.ui.me.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyLiveBean;
import cn.telveza.recruit.ui.me.view.MineCompanyCenterView;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;

import java.util.List;

public class MineCompanyCenterPresenter extends BasePresenter {

    MineCompanyCenterView view;
    Context context;

    public MineCompanyCenterPresenter(MineCompanyCenterView view, Context context) {
        this.view = view;
        this.context = context;
    }


    public void getUserCenter() {

    }

    public void getActivityLive() {

    }

    /**
     * Dropping the view lets late responses skip the view callbacks instead of touching a
     * destroyed screen.
     */
    public void onDestroy() {
        if (view != null)
            view = null;
    }

    @Override
    protected void onRequestSuccess(Object responseData, String url) {
        // URLs are compared with equals, so a request URL that differs in any character, case
        // included, falls through every branch and is ignored.
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex")) {
            if (view != null)
                view.getCompanyInfoSucess((CompanyBaseInfoBean) responseData);
        } else if (url.equals("https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList")) {
            ADsBean data = (ADsBean) responseData;

            // The cache is filled before the view callback, so the view already sees the cached
            // entries when getADS runs.
            List<ADsBean.DataBean> dataBeanList = data.getData();
            for (int i = 0; i < dataBeanList.size(); i++) {
                // First one wins: an item is stored only when no bean exists yet for its site
                // number. For example, two items both with site number A leave only the first one
                // cached, and an entry cached by an earlier response is never replaced.
                if (SaveUserData.getInstance().getEmAdBeanByCode(dataBeanList.get(i).getSiteNo()) == null) {
                    SaveUserData.getInstance().setEmAdBean(dataBeanList.get(i).getSiteNo(), dataBeanList.get(i));
                }
            }
            if (view != null)
                view.getADS((ADsBean) responseData);
        } else if (url.equals("https://openapi.recruit.example/Activity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyNumber")) {
            if (view != null)
                view.getCompanyActivity((CompanyLiveBean) responseData);
        }
    }

    @Override
    protected void onRequstFail(String url, String msg) {
        // The toast shows the request URL; the msg argument is not displayed.
        ToastUtils.showToastLong(url);
    }

}
