/*
 * Grid of selectable items, three per row, with an ordered queue of chosen adapter positions
 * capped at chooseTotalSize. A click first notifies the external listener, then goes through
 * addItemSelected, which updates the queue and posts delayed redraws. Subclasses supply the
 * adapter, and their convert calls setChooseItem1 or setChooseItem2 to draw the selected or normal
 * style from the queue. getBaseQuickAdapter runs inside this constructor, before subclass field
 * initializers.
 */
package cn.telveza.recruit.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class BaseMenuRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Defaults to single choice; setMaxChoose changes it.
     */
    protected int                            chooseTotalSize      = 1; // 最多选择数量
    /**
     * Oldest choice sits at the head, so choices are evicted first-in, first-out once the cap is
     * reached.
     */
    protected Queue<Integer>                 choosePosQueue       = new LinkedList<>();
    /**
     * When true, clicking a chosen item removes it; when false, such a click changes nothing.
     */
    private   boolean                        canCancel            = false;                    // 集合内是否可以取消选择
    protected List<T>                        data                 = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
    private final RecyclerView           recyclerView;
    protected Context                mContext;
    protected OnItemClickListener mOnItemClickListener;

    public BaseMenuRecycleView(Context context, RecyclerView recycleView) {
        this.mContext = context;
        this.recyclerView = recycleView;
        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridSolidPaddingItemDecoration(3, 15));
        baseQuickAdapter = getBaseQuickAdapter();
        // The grid itself receives the adapter's item clicks; see onItemClick.
        baseQuickAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(baseQuickAdapter);
    }


    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

    private void notifyItemUnselected(int i) {
        baseQuickAdapter.notifyItemChanged(i);
    }

    private void notifyItemDeselected(Integer integer) {
        baseQuickAdapter.notifyItemChanged(integer);
    }

    private void notifyItemSelected(int i) {
        baseQuickAdapter.notifyItemChanged(i);
    }

    private void postDelayedTask(Runnable runnable) {
        // Redraws run 50 ms later, after the current click has finished.
        recyclerView.postDelayed(runnable, 50);// 放到mainLooper中操作
    }

    public void addItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Example with a cap of 2 and chosen [1, 4]: a click on 7 removes 1 and gives [4, 7]. A click
     * on 4 gives [1] if canCancel is set; otherwise nothing changes.
     */
    public void addItemSelected(int position) {
        if (canCancel && choosePosQueue.contains(position)) {
            // Because the static type is Queue, this is remove(Object) and deletes the value
            // position, not the element at that index.
            choosePosQueue.remove(position);
            postDelayedTask(() -> notifyItemUnselected(position));
            return;
        }
        if (choosePosQueue.contains(position))
            return;
        if (choosePosQueue.size() >= chooseTotalSize) {
            //超出数量时移除最早的选择
            Integer oldHeader = choosePosQueue.poll();
            if (oldHeader != null)
                postDelayedTask(() -> notifyItemDeselected(oldHeader));
        }
        // Only positions of zero and above are queued.
        if (position >= 0) {
            choosePosQueue.add(position);
            postDelayedTask(() -> notifyItemSelected(position));
        }
    }

    public void attachOldSelectedPos(int pos) {
        addItemSelected(pos);
    }

    /**
     * 选中数据位置
     */
    public List<Integer> getChoosePosition() {
        List<Integer> positionList = new ArrayList<>();
        if (choosePosQueue != null && !choosePosQueue.isEmpty()) {
            positionList.addAll(choosePosQueue);
        }
        return positionList;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Copies the given items into this object's own list and hands that list to the adapter;
     * queued positions are left as they are.
     */
    public void loadNewData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        baseQuickAdapter.setNewData(this.data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(data, position);
        }
        addItemSelected(position);
    }

    /**
     *  清空
     */
    public void resetChoose() {
        if (!choosePosQueue.isEmpty()) {
            Iterator<Integer> iterator = choosePosQueue.iterator();
            while (iterator.hasNext()) {
                int id = iterator.next();
                iterator.remove();
                baseQuickAdapter.notifyItemChanged(id);
            }
        }
    }

    /**
     *
     * @param canCancel 是否可以取消选中
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Draws the filled style for chosen rows; the layout must contain rl_job and tv_item_name.
     */
    protected void setChooseItem1(BaseViewHolder holder) {
        RelativeLayout rl = holder.getView(R.id.rl_job);
        if (choosePosQueue.contains(holder.getBindingAdapterPosition())) {
            rl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_selected_bg));
            holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.common_white_text_color));
        } else {
            rl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_not_selected_bg));
            holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.common_dark_text_color));
        }
    }

	/**
	 * Draws the outlined blue style for chosen rows; the layout needs the same two views as
	 * setChooseItem1.
	 */
	protected void setChooseItem2(BaseViewHolder holder) {
		RelativeLayout rl = holder.getView(R.id.rl_job);
		if (choosePosQueue.contains(holder.getBindingAdapterPosition())) {
			rl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_hollow_3476fe_0d3476fe_8_1px));
			holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
		} else {
			rl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_rounded_f6f7fb_8_1px));
			holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.common_dark_text_color));
		}
	}

	public void setMaxChoose(int totalSize) {
		this.chooseTotalSize = totalSize;
	}

	/**
	 * 设置选择/取消选择某一个item
	 */
	public void toggleSelected(int data) {
		if (choosePosQueue.contains(data)) {
			choosePosQueue.remove(data);
			baseQuickAdapter.notifyItemChanged(data);
		} else {
            if (data >= 0) {
                choosePosQueue.add(data);
                baseQuickAdapter.notifyItemChanged(data);
            }
        }
	}

	public interface OnItemClickListener {
		/**
		 * 列表点击事件
		 */
		void onItemClick(Object item, int position);


	}
}
