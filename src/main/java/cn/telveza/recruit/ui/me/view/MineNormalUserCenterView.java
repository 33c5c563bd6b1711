/*
 * Callbacks for the normal user center screen: banner and resume refreshes, resume topping, and
 * user data load results.
 */
package cn.telveza.recruit.ui.me.view;

import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;

public interface MineNormalUserCenterView {
    void refreshBannerView();

    void refreshResume();

    void topResume();

    void getUserSucess(MineNormalUserCenterBean userCenterBean);
    void getUserFail();
}
