/*
 * Shows a two-pane job-position picker built from the positions.json asset. The left list holds
 * top-level categories; the right list holds the selected category's children, each with a
 * two-column grid of leaf positions. One SelectionState holds the chosen left row and the checked
 * leaf, and all three adapters read it. The JSON is read on a worker thread on first resume and
 * bound on the UI thread; later resumes reuse the parsed bean. Tapping a leaf calls searchContent
 * on the hosting CommSearchActivity.
 */
package cn.telveza.recruit.ui2.search;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.util.GsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class CommSearchHomeRightFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.leftRv)
    RecyclerView leftRv;
    @BindView(R.id.rightRv)
    RecyclerView rightRv;
    /**
     * Stays null until the asset has been parsed; onFragmentResume uses null to decide whether to
     * load the file.
     */
    private JobPositionBean positionBean;

    public static CommSearchHomeRightFragment newInstance(String param1, String param2) {
        CommSearchHomeRightFragment fragment = new CommSearchHomeRightFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses the JSON, then sets both adapters. The right list starts with the first category's
     * children, which matches the default leftIndex of 0. A null bean, null data or empty list
     * leaves both lists without adapters.
     */
    private void bindPositions(String content) {
        positionBean = GsonUtil.jsonToObj(content, JobPositionBean.class);
        if (positionBean != null && positionBean.getData() != null) {

            List<JobPositionBean.ChildrenBean> leftList = positionBean.getData();
            if (leftList != null && !leftList.isEmpty()) {
                JobPositionBean.ChildrenBean child = leftList.get(0);
                leftRv.setAdapter(new LeftAdapter(R.layout.layout_comm_search_left, leftList));
                rightRv.setAdapter(new RightAdapter(R.layout.layout_comm_search_right, child.getChildren()));
            }

        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Only layout managers are set here; adapters are attached later, once the position data
        // is available.
        leftRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rightRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    class LeftAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {


        public LeftAdapter(int layoutResId, @Nullable List<JobPositionBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, JobPositionBean.ChildrenBean childrenBean) {
            holder.setText(R.id.commSearchLeftTextIv, childrenBean.getPositionName());
            // The blue dot is shown only on the row whose position equals leftIndex.
            holder.setVisible(R.id.commSearchLeftBlueBallIv, selectionState.leftIndex == holder.getLayoutPosition());
            // Runs each time the selected row is bound. It clears any checked leaf and swaps the
            // right list to this category's children. For example, tapping row 3 sets leftIndex to
            // 3 and notifyDataSetChanged rebinds all rows. Binding row 3 then loads its children
            // into the right list.
            if (selectionState.leftIndex == holder.getLayoutPosition()) {
                RightAdapter adapter = (RightAdapter) rightRv.getAdapter();
                if (adapter != null) {
                    selectionState.rightParentIndex = -1;
                    selectionState.rightChildIndex = -1;
                    adapter.setNewData(childrenBean.getChildren());
                }
            }
            holder.setOnClickListener(R.id.commSearchItemLl, v -> onLeftItemClick(holder, v));

        }

        private void onLeftItemClick(BaseViewHolder holder, View v) {
            // Only the index is stored here; the full rebind that follows updates the dot and
            // triggers the right-list swap in convert.
            selectionState.leftIndex = holder.getLayoutPosition();
            notifyDataSetChanged();

        }
    }


    class RightAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {


        public RightAdapter(int layoutResId, @Nullable List<JobPositionBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, JobPositionBean.ChildrenBean childrenBean) {
            holder.setText(R.id.commSearchRightTextIv, childrenBean.getPositionName());
            // Each right row holds its own nested grid. Nested scrolling is turned off, so drags
            // scroll the outer list.
            RecyclerView recyclerView = holder.getView(R.id.commSearchRightItemRv);
            recyclerView.setNestedScrollingEnabled(false);
            // A new two-column grid manager and inner adapter are created on every bind of the
            // row.
            recyclerView.setLayoutManager(new GridLayoutManager(CommSearchHomeRightFragment.this.getContext(), 2));

            // The row's layout position is passed as parentIndex, so each inner cell can tell
            // whether it belongs to the checked group.
            RightInnerAdapter innerAdapter = new RightInnerAdapter(R.layout.comm_search_right_item_layout, holder.getLayoutPosition(), childrenBean.getChildren());
            innerAdapter.setOnItemChildClickListener((adapter, view, position) -> onRightItemChildClick(holder, childrenBean, adapter, view, position));
            recyclerView.setAdapter(innerAdapter);
        }

        private void onRightItemChildClick(BaseViewHolder holder, JobPositionBean.ChildrenBean childrenBean, BaseQuickAdapter adapter, View view, int position) {
            // Only taps on the check text view are handled. Both indexes are recorded, then the
            // whole right list is refreshed so a cell checked in another group becomes unchecked.
            if (view.getId() == R.id.commSearchRightItemCTV) {
                selectionState.rightChildIndex = position;
                selectionState.rightParentIndex = holder.getLayoutPosition();
                RightAdapter rightAdapter = (RightAdapter) rightRv.getAdapter();
                if (rightAdapter != null) {
                    rightAdapter.notifyDataSetChanged();
                }
                try {


                    // The search text is the tapped leaf's position name. Any exception from the
                    // lookup or the call is caught and printed.
                    if (getActivity() != null) {
                        ((CommSearchActivity) getActivity()).searchContent(childrenBean.getChildren().get(position).getPositionName(), 0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }


    }

    class RightInnerAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {
        private final int parentIndex;

        public RightInnerAdapter(int layoutResId, int parentIndex, @Nullable List<JobPositionBean.ChildrenBean> data) {
            super(layoutResId, data);
            this.parentIndex = parentIndex;
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, JobPositionBean.ChildrenBean childrenBean) {
            holder.setText(R.id.commSearchRightItemCTV, childrenBean.getPositionName());
            // A cell is checked only when both indexes match. With rightParentIndex 1 and
            // rightChildIndex 2, only the cell at position 2 in group 1 shows as checked.
            holder.setChecked(R.id.commSearchRightItemCTV, parentIndex == selectionState.rightParentIndex && holder.getLayoutPosition() == selectionState.rightChildIndex);
            // Registers the view for item-child clicks, which reach the listener set on this
            // adapter in RightAdapter.convert.
            holder.addOnClickListener(R.id.commSearchRightItemCTV);


        }


    }

    /**
     * leftIndex starts at 0, the first category. A value of -1 in both right indexes means no leaf
     * is checked.
     */
    static class SelectionState {
        public SelectionState() {
        }

        public int leftIndex = 0;
        public int rightParentIndex = -1;
        public int rightChildIndex = -1;
    }

    private final SelectionState selectionState = new SelectionState();


    @Override
    protected int getBaseView() {
        return R.layout.fragment_comm_search_home_right;
    }

    @Override
    protected void onRequestSuccess(Object object, String method) {

    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isFragmentInvisible) {
        super.onFragmentResume(isFirstVisible, isFragmentInvisible);

        // The asset is read off the main thread only while nothing has been parsed yet.
        if (positionBean == null) {
            new Thread("positions") {
                @Override
                public void run() {
                    super.run();
                    final Activity activity = getActivity();
                    // The fragment may be detached by the time the thread runs; in that case
                    // nothing is loaded.
                    if (activity == null) {
                        return;
                    }

                    StringBuilder content = new StringBuilder();
                    AssetManager assets = activity.getAssets();
                    BufferedReader bf = null;
                    try {
                        bf = new BufferedReader(new InputStreamReader(assets.open("positions.json")));
                        String line;
                        // readLine strips line breaks, so the lines are joined with no separator.
                        // JSON whitespace does not depend on them.
                        while ((line = bf.readLine()) != null) {
                            content.append(line);
                        }
                        String json = content.toString();
                        // bindPositions touches RecyclerViews, so it must run on the UI thread.
                        activity.runOnUiThread(() -> applyPositionsJson(json));

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The builder is emptied after toString() has already copied its contents
                        // into json.
                        content.delete(0, content.length());
                        if (bf != null) {
                            try {
                                bf.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                private void applyPositionsJson(String json) {
                    bindPositions(json);
                }
            }.start();
        } else {
            // Data is already parsed, but the views may have been recreated without adapters, so
            // they are rebuilt from the cached bean. Existing adapters are left as they are.
            if (leftRv.getAdapter() == null) {
                List<JobPositionBean.ChildrenBean> leftList = positionBean.getData();
                if (leftList != null && !leftList.isEmpty()) {
                    JobPositionBean.ChildrenBean childrenBean = leftList.get(0);
                    leftRv.setAdapter(new LeftAdapter(R.layout.layout_comm_search_left, leftList));
                    rightRv.setAdapter(new RightAdapter(R.layout.layout_comm_search_right, childrenBean.getChildren()));

                }
            }
        }
    }
}
