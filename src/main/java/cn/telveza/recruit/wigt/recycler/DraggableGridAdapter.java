/*
 * Shows a list in a RecyclerView, lets an ItemTouchCallBack reorder it by drag, and reports item
 * clicks and finished drags to an OnItemListener. Each drag step moves the element in the shared
 * list and animates the move, while the listener hears only about the drop. Clicks look up the
 * item by its current adapter position, so they see the order left by any drags.
 */
package cn.telveza.recruit.wigt.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list the caller keeps: setNewData refills that same list and drags reorder it,
 * so the caller's list always matches what is shown. Subclasses supply the item view.
 */
public abstract class DraggableGridAdapter<T> extends RecyclerView.Adapter<DraggableGridAdapter.DataViewHolder>
        implements ItemTouchCallBack.OnItemTouchListener {

    public interface OnItemListener<T> {
        void onItemClick(RecyclerView parent, View view, int position, T itemData);

        void onMove(int fromPosition, int toPosition);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final List<T> data;
    private OnItemListener<T> listener;
    /**
     * Captured on attach so click callbacks can hand the parent RecyclerView to the listener; it
     * is null before attachment.
     */
    private RecyclerView recyclerView;

    public DraggableGridAdapter(Activity activity, List<T> data) {
        this.data = data;
    }

    protected abstract View getItemView();

    public void setOnItemClickListener(OnItemListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Passing the adapter's own list skips the clear, which would otherwise empty that list before
     * addAll could copy from it; a null newData just empties the list.
     */
    public void setNewData(List<T> newData) {
        if (newData != data) {
            data.clear();
            if (newData != null) {
                data.addAll(newData);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getItemView();
        // Each item view fills the cell width and wraps its height, replacing any params
        // getItemView set.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DataViewHolder holder = new DataViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, not bind time, so it reflects drags;
            // NO_POSITION, seen while the data is changing, is ignored.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(recyclerView, v, position, data.get(position));
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example: moving 1 to 3 in [A,B,C,D,E] removes B to give [A,C,D,E], then inserts it at 3
        // to give [A,C,D,B,E], matching the moved animation.
        data.add(toPosition, data.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDrop(int fromPosition, int toPosition) {
        // ItemTouchCallBack calls this once per drag with its overall start and end, so the
        // listener can store the new order once.
        if (listener != null) {
            listener.onMove(fromPosition, toPosition);
        }
    }
}
