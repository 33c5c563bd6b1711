/*
 * Sets up an ItemTouchHelper so items can only be dragged, in two or four directions depending on
 * the layout manager. onMove forwards every step and records the drag's first source and latest
 * target. clearView, run when the drag ends, reports that pair once and resets both fields, so
 * they hold the state of a single drag.
 */
package cn.telveza.recruit.wigt.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for an ItemTouchHelper (no swipe). Each step is passed to the listener as
 * onItemMove, and the drop as onItemDrop with the start and final positions.
 */
public class ItemTouchCallBack extends ItemTouchHelper.Callback {

    public interface OnItemTouchListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDrop(int fromPosition, int toPosition);
    }

    private OnItemTouchListener listener;
    /**
     * NO_POSITION means no drag is in progress; onMove sets dragFrom only on the first step of a
     * drag.
     */
    private int dragFrom = RecyclerView.NO_POSITION;
    private int dragTo = RecyclerView.NO_POSITION;

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Grids with more than one column also allow sideways drags, while one-column grids and
        // other layout managers move only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                && ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() > 1) {
            drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // The swipe flags are 0, so swiping is off and onSwiped is left empty.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Example: dragging item 2 down to 5 calls onMove with 2 to 3, 3 to 4 and 4 to 5; dragFrom
        // stays 2 and dragTo ends at 5.
        if (dragFrom == RecyclerView.NO_POSITION) {
            dragFrom = from;
        }
        dragTo = to;
        if (listener != null) {
            listener.onItemMove(from, to);
        }
        // Returning true tells ItemTouchHelper the move was applied; the listener has to move the
        // data, as DraggableGridAdapter.onItemMove does.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag that ends where it began, or a touch that never moved, reports no drop.
        if (listener != null && dragFrom != RecyclerView.NO_POSITION && dragFrom != dragTo) {
            listener.onItemDrop(dragFrom, dragTo);
        }
        // Both fields are reset whether or not a drop was reported, so the next drag starts fresh.
        dragFrom = dragTo = RecyclerView.NO_POSITION;
    }
}
