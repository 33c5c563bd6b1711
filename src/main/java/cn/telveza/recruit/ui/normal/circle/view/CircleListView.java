/*
 * Callbacks for the circle list screen: list results or failure, share and praise outcomes, and
 * empty states.
 */
package cn.telveza.recruit.ui.normal.circle.view;

import cn.telveza.recruit.bean.circle.CircleListItemBean;

public interface CircleListView {
    void GetCircleListSuccess(CircleListItemBean data);
    void shareCircleSucess();
    void praiseCircleComment(int type);
    void GetCircleListFail();
    void showNoDataView(boolean more);
}
