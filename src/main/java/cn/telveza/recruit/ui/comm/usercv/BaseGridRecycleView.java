/*
 * Follows the same pattern as BaseCvRecycleView, but lays rows out in a grid of spanCount columns
 * and tracks a multi-selection by profession id. Clicks on rows, which must be
 * IndustryBean.DataBean.ChildrenBean, go to a listener whose return value decides whether the id
 * is recorded in clickPositionList. That list is public so callers can read the selection. The
 * refresh, clear and remove methods let callers replace or edit it from outside.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.bean.job.IndustryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 编辑简历 RcviewView类封装  加 Grid布局
 */
public abstract class BaseGridRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {


    protected Context mContext;
    protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
    protected List<T> dataList = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Holds profession ids, not positions, in the order they were selected.
     */
    public  LinkedList<String> clickPositionList = new LinkedList<>();
    /**
     * Set by the constructor before initRecyclerView, because the grid layout manager reads it
     * there; GridLayoutManager needs a value of at least 1.
     */
    protected int spanCount = 0;
    protected boolean isItemClick = true;

    public BaseGridRecycleView(Context mContext, RecyclerView recyclerView,int spanCount) {
        this.mContext = mContext;
        this.mRecyclerView = recyclerView;
        this.spanCount = spanCount;
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,spanCount) );
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

    public void addItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // returns true 时把 professionId 加入已选列表
    public interface OnItemClickListener {
        boolean onItemClick(Object dataList, int position, String professionId);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }

    public void notifyDataSetChanged() {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

     @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener == null || !isItemClick) {
            return;
        }
        // The item is cast to IndustryBean.DataBean.ChildrenBean, so any other row type fails here
        // with ClassCastException.
        IndustryBean.DataBean.ChildrenBean childrenBean = (IndustryBean.DataBean.ChildrenBean)adapter.getData().get(position);
        if (mOnItemClickListener.onItemClick(dataList, position, childrenBean.getProfessionID())) {
            // add does not check for an existing entry, so an id the listener approves twice is
            // stored twice.
            clickPositionList.add(childrenBean.getProfessionID());
        }
        // The adapter is notified even when the listener returned false.
        baseQuickAdapter.notifyDataSetChanged();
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

    public void onLoadData(List<T> data) {
        // Unlike BaseCvRecycleView, an empty list is accepted and clears the grid; only null is
        // ignored.
        if (data == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        baseQuickAdapter.setNewData(dataList);
    }

    /**
     * Replaces the selection but does not notify the adapter, so call notifyDataSetChanged
     * afterwards for rows to redraw.
     */
    public void refreshClickPositionList(List<String> clickPositionId) {
        if(clickPositionList != null ) {
            clickPositionList.clear();
            clickPositionList.addAll(clickPositionId);
        }
    }

    /**
     * This also leaves the adapter un-notified.
     */
    public void clearClickPositionList(){
        clickPositionList.clear();
    }

    public void removeClickPosition(String professionId){
        if(clickPositionList != null ) {
            // LinkedList.remove drops only the first matching id; the grid then redraws.
            clickPositionList.remove(professionId);
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击事件可否执行
     * @param canItemClick
     */
    public void setOnItemClick(boolean canItemClick){
        this.isItemClick = canItemClick;
    }
}
