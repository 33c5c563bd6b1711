/*
 * Handles network responses for the normal user center screen, choosing the handler by exact
 * request URL. The user index response goes to the view and, only when the current role is 1, is
 * also cached in the SaveUserData singleton. The refresh and top-sort resume responses only notify
 * the view. Ad slot items are cached by site number in the user-side ad map, and the view is then
 * told to redraw its banner. No bean is passed with that call.
 */
package cn.telveza.recruit.ui.me.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.ui.me.view.MineNormalUserCenterView;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;

import java.util.List;

public class MineUserCenterPresenter extends BasePresenter {

    MineNormalUserCenterView view;
    Context context;

    public MineUserCenterPresenter(MineNormalUserCenterView view, Context context) {
        this.view = view;
        this.context = context;
    }


    public void getUserCenter() {

    }

    public void refreshResume() {

    }

    public void topSortResume() {

    }

    @Override
    protected void onRequestSuccess(Object responseData, String url) {
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserIndex")) {
            // The view is updated regardless of role; only the caching below depends on it.
            if (view != null)
                view.getUserSucess((MineNormalUserCenterBean) responseData);
            // For any role other than 1, the cached user center bean keeps its previous value.
            if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
                SaveUserData.getInstance().setMineNormalUserCenterBean((MineNormalUserCenterBean) responseData);
            }
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RefreshResume")) {
            if (view != null)
                view.refreshResume();
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/TopSortResume")) {
            if (view != null)
                view.topResume();
        } else if (url.equals("https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList")) {
            ADsBean dataBeans = (ADsBean) responseData;
            // This uses the Um ad map, which is separate from the Em map filled by the company
            // presenter. The two screens therefore never overwrite each other's slots.
            List<ADsBean.DataBean> dataBeanList = dataBeans.getData();
            // First one wins per site number: an existing cached bean is kept, and later
            // duplicates in the same list are skipped.
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (SaveUserData.getInstance().getUmAdBeanByCode(dataBeanList.get(i).getSiteNo()) == null) {
                    SaveUserData.getInstance().setUmAdBean(dataBeanList.get(i).getSiteNo(), dataBeanList.get(i));
                }
            }
            // The view receives no data here, only a signal to refresh after the cache is updated.
            if (view != null)
                view.refreshBannerView();
        }
    }

    @Override
    protected void onRequstFail(String url, String msg) {
        // Only the URL is shown to the user; msg is ignored.
        ToastUtils.showToastLong(url);
    }

}
