/*
 * Lets the user pick up to six entries from an option list shown as a three-column grid of
 * checkable cells. The arguments fill allList with every option, and fill both selectedList and
 * initialSelectedList with the incoming selection. The adapter binds allList and reads
 * selectedList to decide each cell's checked state, matching entries by name rather than by
 * identity. The confirm button hands selectedList to the hosting EntNatureActivity, the reset
 * button restores the incoming selection, and the close icon finishes without a result.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.EntNatureBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntNatureFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_ENT_NATURE_LIST = "param1";
    private static final String ARG_SIX_LIST = "param2";

    @BindView(R.id.menuLayoutRv)
    RecyclerView menuLayoutRv;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.btn_rest)
    Button btn_rest;

    @BindView(R.id.pageCloseIv)
    ImageView pageCloseIv;

    /**
     * Passed as the adapter's data, so clearing or refilling it changes what the grid shows once
     * the adapter is notified.
     */
    private final List<EntNatureBean> allList = new ArrayList<>();

    /**
     * Current selection, capped at six by addInSixList and searched by name.
     */
    private final List<EntNatureBean> selectedList = new ArrayList<>();

    /**
     * Snapshot of the selection received in the arguments; the reset button copies it back into
     * selectedList.
     */
    private final List<EntNatureBean> initialSelectedList = new ArrayList<>();

    private InnerAdapter adapter;


    /**
     * The lists travel through the Bundle as Serializable, so their runtime types must implement
     * it; onCreate reads them back.
     */
    public static EntNatureFragment newInstance(List<EntNatureBean> entNatureList, List<EntNatureBean> sixList) {
        EntNatureFragment fragment = new EntNatureFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENT_NATURE_LIST, (Serializable) entNatureList);
        args.putSerializable(ARG_SIX_LIST, (Serializable) sixList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes only the first selected entry whose name equals the given item's name, and reports
     * whether one was found. A null item returns false, and TextUtils.equals treats two null names
     * as equal.
     */
    private boolean removeFromSixList(EntNatureBean itemValue) {
        if (itemValue == null) return false;
        String itemValueName = itemValue.getName();
        Iterator<EntNatureBean> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getName(), itemValueName)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Does not check for duplicates, which is why toggleItem calls isItemContain first. With six
     * entries already selected, the item is refused, a short toast is shown and false is returned.
     */
    public boolean addInSixList(EntNatureBean item) {
        if (selectedList.size() < 6) {
            selectedList.add(item);
            return true;
        } else {
            ToastUtils.showToastShort("最多选择6项");
        }
        return false;
    }

    /**
     * Linear scan by name, so an entry counts as selected even when it is a different object from
     * the grid item.
     */
    public boolean isItemContain(String item) {
        boolean contain = false;
        for (int i = 0; i < selectedList.size(); i++) {
            EntNatureBean ofValue = selectedList.get(i);
            if (TextUtils.equals(ofValue.getName(), item)) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    @Override
    public void onClick(View v) {
        // Clicks that SystemWrapperUtil.isFastClick(300) flags are dropped before any button is
        // handled.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_ok:
                // The live selection list is handed to the host, which requires this fragment to
                // sit inside EntNatureActivity. An empty selection shows a toast instead.
                if (!selectedList.isEmpty()) {
                    ((EntNatureActivity) getActivity()).onBtnOk(selectedList);
                } else {
                    ToastUtils.showToastShort("请至少选择一项");
                }
                break;
            case R.id.btn_rest:
                // Reset returns to the selection that was passed in, not to an empty one, then
                // rebinds every cell so the checked states match.
                selectedList.clear();
                selectedList.addAll(initialSelectedList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Closing finishes without setting a result, so the caller gets the activity's default
            // cancelled result.
            case R.id.pageCloseIv:
                ((EntNatureActivity) getActivity()).finishWithAnim();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before the view exists, so the lists are filled when
        // onViewCreated builds the adapter. The option list must be non-null, since addAll throws
        // on null; a null selection leaves both selection lists empty.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            List<EntNatureBean> entNatureList = (List<EntNatureBean>) mBundle.getSerializable(ARG_ENT_NATURE_LIST);
            allList.clear();
            allList.addAll(entNatureList);
            List<EntNatureBean> sixList = (List<EntNatureBean>) mBundle.getSerializable(ARG_SIX_LIST);
            if (sixList != null) {
                selectedList.clear();
                selectedList.addAll(sixList);

                initialSelectedList.clear();
                initialSelectedList.addAll(sixList);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_normal_drawer, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three columns, with 10 dp of spacing added by the item decoration.
        menuLayoutRv.setLayoutManager(new GridLayoutManager(view.getContext(), 3, RecyclerView.VERTICAL, false));
        menuLayoutRv.addItemDecoration(new GridSolidPaddingItemDecoration(3, ConvertUtils.dp2px(10.0F)));

        adapter = new InnerAdapter(R.layout.comm_layout_xx_oo, allList);

        menuLayoutRv.setAdapter(adapter);

        btn_ok.setOnClickListener(this);
        btn_rest.setOnClickListener(this);
        pageCloseIv.setOnClickListener(this);
    }

    /**
     * Replaces both the options and the current selection in place without notifying the adapter,
     * so cells already bound keep their state until they are rebound. initialSelectedList is left
     * as it was, so a later reset still restores the original arguments.
     */
    public void resetList(List<EntNatureBean> entNatureList, List<EntNatureBean> selectedValueList) {
        allList.clear();
        allList.addAll(entNatureList);

        selectedList.clear();
        selectedList.addAll(selectedValueList);
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }


    /**
     * Binds each option to a checkable cell whose tap adds it to or removes it from the selection.
     */
    class InnerAdapter extends BaseQuickAdapter<EntNatureBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<EntNatureBean> data) {
            super(layoutResId, data);
        }

        /**
         * Flips the cell's checked state in place, and only when the list change succeeded, so no
         * rebind is needed. With six selected, tapping a checked cell removes that entry and
         * unchecks it, while tapping an unchecked cell is refused by addInSixList and leaves the
         * cell unchecked.
         */
        private void toggleItem(BaseViewHolder helper, EntNatureBean item, View v) {
            CheckedTextView itemTv = helper.getView(R.id.itemTv);
            if (isItemContain(item.getName())) {
                if (removeFromSixList(item)) {
                    itemTv.setChecked(!itemTv.isChecked());
                }
            } else {
                if (addInSixList(item)) {
                    itemTv.setChecked(!itemTv.isChecked());
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EntNatureBean item) {
            helper.setText(R.id.itemTv, item.getName());
            // The checked state is recomputed from selectedList on every bind, so a recycled cell
            // does not keep the previous item's state.
            helper.setChecked(R.id.itemTv, isItemContain(item.getName()));
            // The listener is replaced on each bind and captures this holder and item.
            helper.getView(R.id.itemTv).setOnClickListener(v -> {
                toggleItem(helper, item, v);
            });
        }
    }
}
