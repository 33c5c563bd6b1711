// Stand-in for the SwipeRecyclerView library's SwipeMenuRecyclerView (androidx form; not served here): only the members this app calls.
// setAdapter wraps the app's adapter: each new row gets the menus the SwipeMenuCreator adds for its view type
// (the holder's itemView becomes the sliding row, whose content taps reach the SwipeItemClickListener); tapping a
// menu item reaches the SwipeMenuItemClickListener with the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Wraps the adapter given to setAdapter, and getAdapter hands back the unwrapped one. When a new
 * row's SwipeMenuCreator call yields any menu item, the row is rebuilt as a sliding
 * SwipeMenuLayout and put into the holder's itemView by reflection. Rows with no menu items keep
 * their own view.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    /** The app's own adapter (the wrapper only adds the menus). */
    @Nullable
    @Override
    public Adapter getAdapter() {
        Adapter a = super.getAdapter();
        return a instanceof Wrapper ? ((Wrapper) a).inner : a;
    }

    private static Field itemViewField;

    private static void setItemView(ViewHolder holder, View view) {
        try {
            if (itemViewField == null) {
                itemViewField = ViewHolder.class.getDeclaredField("itemView");
                itemViewField.setAccessible(true);
            }
            itemViewField.set(holder, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private LinearLayout menuView(SwipeMenu menu, ViewHolder holder, SwipeMenuLayout[] row) {
        LinearLayout layout = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            View item = menu.items.get(i).createView();
            int index = i;
            item.setOnClickListener(v -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(row[0], index, holder.getAdapterPosition()));
                }
            });
            layout.addView(item);
        }
        return layout;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) notifyItemMoved(fromPosition + i, toPosition + i);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            View content = holder.itemView;
            if (menuCreator == null) return holder;
            SwipeMenu leftMenu = new SwipeMenu(getContext(), viewType), rightMenu = new SwipeMenu(getContext(), viewType);
            menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (leftMenu.items.isEmpty() && rightMenu.items.isEmpty()) return holder;
            // Only rows that get a menu gain this click listener, since the returns above skip
            // plain rows. The library sets it before checking for menus, so its plain rows answer
            // taps too.
            if (itemClickListener != null) {
                content.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getAdapterPosition()));
            }
            SwipeMenuLayout[] row = new SwipeMenuLayout[1];
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            RecyclerView.LayoutParams rowLp = lp instanceof MarginLayoutParams
                    ? new RecyclerView.LayoutParams((MarginLayoutParams) lp)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowLp.height));
            row[0] = new SwipeMenuLayout(getContext(), content, menuView(leftMenu, holder, row), menuView(rightMenu, holder, row));
            row[0].setLayoutParams(rowLp);
            setItemView(holder, row[0]);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder.itemView instanceof SwipeMenuLayout) ((SwipeMenuLayout) holder.itemView).close();
            inner.bindViewHolder(holder, position); // the app's adapter binds (and positions) the row
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            inner.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
