package cn.telveza.recruit.ui.circle.view;

import cn.telveza.recruit.bean.circle.CircleListItemBean;

/**
 * Callbacks for a circle list screen: list load success or failure, the empty-data toggle, a
 * follow count after praise, and share completion.
 */
public interface CircleListView {

    void GetCircleListSuccess(CircleListItemBean circleListItemBean);

    void GetCircleListFail();

    void showNoDataView(boolean showNoData);

    void praiseCircleComment(int followCount);

    void shareCircleSucess();
}
