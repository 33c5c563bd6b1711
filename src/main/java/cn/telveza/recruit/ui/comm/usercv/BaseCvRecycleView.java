/*
 * Sets up a vertical RecyclerView with nested scrolling off for one résumé section, with the
 * adapter supplied by a subclass and bound to the shared dataList. The constructor runs
 * initRecyclerView, which calls getBaseQuickAdapter and registers this object as the item click
 * handler. onLoadData refills dataList, and onItemClick forwards clicks to an optional listener
 * and records the clicked position.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑简历 RcviewView类封装
 */
public abstract class BaseCvRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {


    protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
    protected List<T> dataList = new ArrayList<>();
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * -1 until the first forwarded click or a setClickPosition call.
     */
    protected int clickPosition = -1;
    /**
     * When false, onItemClick returns at once; subclasses that override onItemClick check this
     * flag themselves.
     */
    protected boolean isItemClick = true;

    public BaseCvRecycleView(Context mContext, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.mRecyclerView = recyclerView;
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Called from the base constructor, before any subclass field initializers run, so
        // getBaseQuickAdapter must use only base fields such as dataList.
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

    public void addItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object dataList, int position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getLastClickPosition() {
        return clickPosition;
    }

    public void notifyDataSetChanged() {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener, or with clicks turned off, the click is ignored and clickPosition is
        // left unchanged.
        if (mOnItemClickListener == null || !isItemClick) {
            return;
        }
        // The listener runs before clickPosition is updated, so getLastClickPosition inside it
        // still returns the earlier value. The full notify afterwards lets rows redraw for the new
        // position.
        mOnItemClickListener.onItemClick(dataList, position);
        clickPosition = position;
        baseQuickAdapter.notifyDataSetChanged();

    }

    public void onLoadData(List<T> data) {
        // A null or empty list is ignored and the old rows stay, so this method cannot clear the
        // list.
        if (data == null || data.isEmpty()) {
            return;
        }
        // dataList is refilled in place, so it stays the same object the adapter was built with.
        dataList.clear();
        dataList.addAll(data);
        baseQuickAdapter.setNewData(dataList);
    }

    /**
     * 刷新某个Item数据
     *
     * @param position
     */
    public void refreshNotifyItemChanged(int position) {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.refreshNotifyItemChanged(position);
        }
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    /**
     * 点击事件可否执行
     * @param canItemClick
     */
    public void setOnItemClick(boolean canItemClick){
        this.isItemClick = canItemClick;
    }
}
