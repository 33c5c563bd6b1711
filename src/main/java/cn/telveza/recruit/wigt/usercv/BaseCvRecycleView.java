/*
 * Shows a vertical list of CV entries in a given RecyclerView, using a row adapter that each
 * subclass supplies through getBaseQuickAdapter. The constructor configures the RecyclerView,
 * creates the adapter and registers this object as its click handler. Rows get data only through
 * onloadData, which refills the shared datas list and hands it to the adapter. The isItemClick
 * flag, set through setmOnItemClick, decides whether clicks are handled here and in the
 * subclasses.
 */
package cn.telveza.recruit.wigt.usercv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCvRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;
    protected RecyclerView mRecyclerView;
    /**
     * Subclasses pass this same list instance to their adapter, and onloadData refills it instead
     * of replacing it, so adapter positions index straight into datas.
     */
    protected List<T> datas = new ArrayList<>();//数据源
    protected BaseQuickAdapter baseQuickAdapter;
    /**
     * Holds the last clicked position and goes back to 0 on every load.
     */
    protected int clickPosition = 0;
    protected boolean isItemClick = true;

    public BaseCvRecycleView(Context context, RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;
        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Runs inside the base constructor, before any subclass field initializer, so an adapter
        // may use datas but should touch subclass fields only later, when rows bind.
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    public void addItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener != null && isItemClick) {
            // The listener gets the whole list. clickPosition and the refresh change only when a
            // listener is set and clicks are on.
            mOnItemClickListener.onItemClick(datas, position);
            clickPosition = position;
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null argument makes addAll throw. Passing getDatas() itself empties the list, because
     * clear runs first and addAll then copies zero items.
     */
    public void onloadData(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        this.clickPosition = 0;
        baseQuickAdapter.setNewData(this.datas);
    }

    /**
     * Changes no row by itself, because adapters read the flag only when a row is bound.
     */
    public void setmOnItemClick(boolean isItemClick) {
        this.isItemClick = isItemClick;
    }

    public interface OnItemClickListener {
        void onItemClick(Object obj, int position);
    }

}
