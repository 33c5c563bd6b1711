/*
 * Base for a grid filter menu that lets the user pick up to chooseTotalSize entries. The
 * constructor sets up a three-column grid and asks the subclass for its adapter, which is built on
 * the shared data list. Clicks go through onItemClick into addItemSelected and then trigger a full
 * refresh. During binding, subclasses call setChooseItem to style each row from choosePosQueue.
 */
package cn.telveza.recruit.wigt.job;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class BaseMenuRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {

    protected Context mContext;

    protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;

    protected List<T> data = new ArrayList<>();

    /**
     * Chosen adapter positions, oldest first. Removing from the head lets the queue keep only the
     * most recent picks.
     */
    protected Queue<Integer> choosePosQueue = new LinkedList<Integer>();

    /**
     * Defaults to one, which makes the menu single-choice.
     */
    protected int chooseTotalSize = 1;

    protected OnItemClickListener mOnItemClickListener;

    /**
     * mRecyclerView must be assigned before initRecyclerView reads it. getBaseQuickAdapter runs
     * here, before the subclass constructor body, so overrides may rely only on base fields such
     * as data.
     */
    public BaseMenuRecycleView(Context context, RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;
        initRecyclerView(context);
    }

    public interface OnItemClickListener {
        void onItemClick(Object o, int pos);
    }

    RecyclerView mRecyclerView;

    private void initRecyclerView(Context context) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        baseQuickAdapter = getBaseQuickAdapter();
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0));
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(data, position);
        }
        addItemSelected(position);
        baseQuickAdapter.notifyDataSetChanged();
    }

    public void addItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Refills the list the adapter was built on instead of keeping the caller's list. Chosen
     * positions are not cleared.
     */
    public void onLoadData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        baseQuickAdapter.setNewData(this.data);
    }


    public void setMaxChoose(int maxChoose) {
        chooseTotalSize = maxChoose;
    }


    /**
     * The row is styled from its current adapter position, so the queue must be updated before
     * rows rebind.
     */
    protected void setChooseItem(BaseViewHolder baseViewHolder) {
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_job);
        if (choosePosQueue.contains(baseViewHolder.getAdapterPosition())) {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_bg_raduis_2));
            baseViewHolder.setVisible(R.id.iv_tick, true);
            baseViewHolder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.white));
        } else {
            baseViewHolder.setVisible(R.id.iv_tick, false);
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_dark_bg_raduis_2));
            baseViewHolder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
        }
    }

    /**
     * Duplicates are ignored, and when the queue is full the oldest entry is dropped first. With a
     * cap of 3, choosing 4 over [1, 2, 3] gives [2, 3, 4]. A negative position is never stored.
     */
    public void addItemSelected(int position) {
        if (choosePosQueue.contains(position))
            return;
        if (choosePosQueue.size() >= chooseTotalSize) {
            choosePosQueue.poll();
        }
        if (position >= 0) {
            choosePosQueue.add(position);
        }
    }

    /**
     * Because the queue is typed as Queue, remove boxes the int and removes by value, not by
     * index. This path does not check chooseTotalSize.
     */
    public void toggleSelected(int position) {
        if (choosePosQueue.contains(position)) {
            choosePosQueue.remove(position);
        } else if (position >= 0) {
            choosePosQueue.add(position);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Outside the initial pass, each bind drops at most one oldest entry while the queue is over
     * the cap. With a cap of 2, [1, 3, 5] becomes [3, 5].
     */
    protected void setChooseItemOnlyInWelfare(BaseViewHolder baseViewHolder, boolean isInit) {
        if (!isInit && choosePosQueue.size() > chooseTotalSize) {
            choosePosQueue.poll();
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_job);
        if (choosePosQueue.contains(baseViewHolder.getAdapterPosition())) {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_bg_raduis_2));
            baseViewHolder.setVisible(R.id.iv_tick, true);
            baseViewHolder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.white));
        } else {
            baseViewHolder.setVisible(R.id.iv_tick, false);
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_dark_bg_raduis_2));
            baseViewHolder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
        }
    }


    /**
     * Returns a fresh copy in selection order, oldest first.
     */
    public List<Integer> getChoosePosition() {
        List<Integer> positions = new ArrayList<>();
        if (choosePosQueue != null && !choosePosQueue.isEmpty()) {
            positions.addAll(choosePosQueue);

        }
        return positions;
    }

    public void clearChoose() {
        choosePosQueue.clear();
        baseQuickAdapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }
}
