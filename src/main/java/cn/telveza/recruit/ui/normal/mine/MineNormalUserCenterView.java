/*
 * Callbacks for user-center results: success with a MineNormalUserCenterBean, failure, resume
 * refresh and top, and banner refresh.
 */
package cn.telveza.recruit.ui.normal.mine;

import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;

public interface MineNormalUserCenterView {
    void getUserSucess(MineNormalUserCenterBean mineNormalUserCenterBean);
    void getUserFail();
    void refreshResume();
    void topResume();
    void refreshBannerView();
}
