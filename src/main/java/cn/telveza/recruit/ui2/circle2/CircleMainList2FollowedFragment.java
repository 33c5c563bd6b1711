/*
 * A list fragment for the followed feed, built on BaseListFragment with RowsBean items.
 * newInstance stores two strings as arguments that nothing here reads back. In initView,
 * pull-to-refresh is wired to a handler that only hides the spinner after two seconds, and no
 * request is made. The data, click and adapter hooks are empty, and the adapter hook returns null.
 */
package cn.telveza.recruit.ui2.circle2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.Circle2Main2ListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 圈子 - 关注列表
 */
public class CircleMainList2FollowedFragment extends BaseListFragment<Circle2Main2ListBean.RowsBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // Hides the spinner that the swipe layout shows when the user pulls.
        mSwRefresh.setRefreshing(false);
    }

    /**
     * 下拉刷新,2秒后停止刷新
     */
    private void onPullRefresh() {
        // No data is loaded here. The spinner is simply cleared 2000 ms later on the swipe
        // layout's handler.
        mSwRefresh.postDelayed(this::stopRefreshing, 2000);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CircleMainList2FollowedFragment.
     */
    public static CircleMainList2FollowedFragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        CircleMainList2FollowedFragment fragment = new CircleMainList2FollowedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CircleMainList2FollowedFragment() {
        // Required empty public constructor
    }

    @Override
    protected void requestGetData(boolean showProgress) {

    }

    @Override
    protected void onRequestSuccess(Object json, String pkgName) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected BaseQuickAdapter<Circle2Main2ListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return null;
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        super.initView(view);
        mSwRefresh.setOnRefreshListener(this::onPullRefresh);
        // The empty-state view is attached only when the base class holds an adapter, which guards
        // against a null adapter.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setEmptyView(View.inflate(getContext(), R.layout.empty_view_layout, null));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
