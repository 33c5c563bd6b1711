// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list drawn by row providers. Header, footer and empty views are kept outside the data rows
 * (see {@link #concat()}), so a row's position is its index in mDataList.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected List<T> mDataList = new ArrayList<>();
    protected ProviderManager<T> mProviderManager;
    protected IViewProviderListener<T> mListener;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private int emptyLayout;
    private ExtraViews headerAdapter;
    private ExtraViews footerAdapter;
    private ExtraViews emptyAdapter;

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataList;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        footers.add(view);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        emptyLayout = 0;
        if (emptyAdapter != null) {
            emptyAdapter.notifyDataSetChanged();
        }
    }

    public void setEmptyView(int layoutId) {
        emptyView = null;
        emptyLayout = layoutId;
        if (emptyAdapter != null) {
            emptyAdapter.notifyDataSetChanged();
        }
    }

    /** This adapter between its headers and footers, with the empty view while there are no rows. */
    public RecyclerView.Adapter<?> concat() {
        if (headerAdapter == null) {
            headerAdapter = new ExtraViews(0);
            footerAdapter = new ExtraViews(1);
            emptyAdapter = new ExtraViews(2);
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    emptyAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    emptyAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    emptyAdapter.notifyDataSetChanged();
                }
            });
        }
        return new ConcatAdapter(headerAdapter, this, footerAdapter, emptyAdapter);
    }

    /**
     * Counts data rows only. The kit's adapter folds headers, footers and the empty view into its
     * own item count and view types, but a list given this adapter directly shows none of them, so
     * set concat() as the RecyclerView's adapter instead.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mProviderManager.getItemViewType(mDataList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mDataList.get(position);
        mProviderManager.getProvider(item).bindViewHolder(holder, item, position, mDataList, mListener);
    }

    /** Header (0), footer (1) or empty (2) views as rows of their own. */
    private final class ExtraViews extends RecyclerView.Adapter<ViewHolder> {
        private final int kind;

        ExtraViews(int kind) {
            this.kind = kind;
        }

        private List<View> views(ViewGroup parent) {
            if (kind == 0) {
                return headers;
            }
            if (kind == 1) {
                return footers;
            }
            List<View> list = new ArrayList<>();
            if (mDataList.isEmpty()) {
                if (emptyView == null && emptyLayout != 0 && parent != null) {
                    emptyView = LayoutInflater.from(parent.getContext()).inflate(emptyLayout, parent, false);
                }
                if (emptyView != null || emptyLayout != 0) {
                    list.add(emptyView);
                }
            }
            return list;
        }

        @Override
        public int getItemCount() {
            return views(null).size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = views(parent).get(viewType);
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            if (v.getLayoutParams() == null) {
                // As a ListView lays out a header added without layout params: the list's width.
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(parent.getContext(), v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }
    }
}
