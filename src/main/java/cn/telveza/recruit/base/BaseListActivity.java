/*
 * Base for list screens that registers itself for item clicks, child clicks, swipe refresh,
 * load-more and request results. Every hook here is empty, so a subclass overrides only the ones
 * it needs.
 */
package cn.telveza.recruit.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * This class never reads or changes it. It is protected so that subclasses can keep the paging
     * position there.
     */
    protected int page;

    @Override
    protected void initUi() {
    }

    @Override
    protected void onRequestSuccess(Object bean, String apiUrl) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
