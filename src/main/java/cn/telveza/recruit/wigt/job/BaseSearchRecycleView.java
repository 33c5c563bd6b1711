/*
 * Base for a list of tags laid out by Flexbox in rows that wrap and align to the start. The
 * constructor stores the view and asks the subclass for an adapter. It then registers itself as
 * that adapter's click handler. onloadData replaces the contents of datas and hands that same list
 * to the adapter.
 */
package cn.telveza.recruit.wigt.job;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {

    protected Context mContext;

    protected BaseQuickAdapter baseQuickAdapter;

    protected List<T> datas = new ArrayList<>();

    protected OnItemClickListener mOnItemClickListener;

    public void addItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected int chooseTotallSize = 1;


    public BaseSearchRecycleView(Context context, RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;
        initRecyclerView(context);

    }

    public interface OnItemClickListener {

        void onItemClick(Object o, int pos);
    }


    RecyclerView mRecyclerView;

    /**
     * The flexbox manager sizes each row to its items, so tags of different widths pack side by
     * side and wrap.
     */
    private void initRecyclerView(Context context) {
        final FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();


    /**
     * Does nothing here, so clicks have no effect unless a subclass overrides this.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    /**
     * Refills its own list rather than keeping a reference to the caller's list.
     */
    public void onloadData(List<T> data) {
        this.datas.clear();
        this.datas.addAll(data);
        baseQuickAdapter.setNewData(this.datas);
    }


    public List<T> getDatas() {
        return datas;
    }
}
