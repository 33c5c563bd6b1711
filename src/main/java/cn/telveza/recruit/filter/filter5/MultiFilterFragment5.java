/*
 * Presents two single-choice lists and records the choices in a MultiFilterParamHolder5 that goes
 * back to the host activity. onViewCreated takes the holder from the arguments, or makes a fresh
 * one. It builds the two menus with the holder's stored indexes so earlier picks come back, wires
 * the buttons and requests the option lists. The success callback fills the menus. Restoring,
 * choosing or clicking an item writes both the entry and its index into the holder, and reset
 * clears holder and menus. Confirm returns the holder under "multi_filter5_result" and closes the
 * activity.
 */
package cn.telveza.recruit.filter.filter5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

public class MultiFilterFragment5 extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.listOneRv)
    RecyclerView listOneRv;
    @BindView(R.id.listThreeRv)
    RecyclerView listThreeRv;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    //重置
    @BindView(R.id.btn_rest)
    Button btn_rest;

    /**
     * Argument keys; newInstance writes them and onViewCreated reads ARG_PARAM1 back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Shared by both menus' callbacks and returned whole on confirm.
     */
    private MultiFilterParamHolder5 paramHolder;
    /**
     * oneMenu drives the holder's One fields and threeMenu its Three fields; the Two fields are
     * only cleared here, by reset.
     */
    private MultiItemMenu oneMenu;
    private MultiItemMenu2 threeMenu;

    @Override
    protected int getBaseView() {
        return R.layout.layout_multi_filter5;
    }


    /**
     * Clears the holder first, setting all indexes to -1, then clears the menus' marks. The screen
     * stays open and no result is set until confirm.
     */
    private void resetFilter(View v) {
        paramHolder.clear();
        oneMenu.resetChoose();
        threeMenu.resetChoose();

    }


    private void loadFilterData() {
        HashMap<String, Object> pMap = RequestMapData.singleMap();
        // Fixed parameter sent with every options request from this screen.
        pMap.put("JobFairCityType", "2");

        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetFilter", pMap, MultiFilterBean5.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isHandled) {
                // Toasts only when the failure was not already handled elsewhere, so the user sees
                // one message.
                if (!isHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object datas, String url) {

                MultiFilterBean5 bean = (MultiFilterBean5) datas;
                // Each menu loads only when its list is present, so a missing category leaves that
                // menu as it was.
                if (null != bean && null != bean.getData()) {
                    if (null != bean.getData().getIsOffline())
                        oneMenu.loadNewData(bean.getData().getIsOffline());
                    if (null != bean.getData().getRegion())
                        threeMenu.loadNewData(bean.getData().getRegion());
                }
            }
        });
    }

    public MultiFilterFragment5() {
    }


    public static MultiFilterFragment5 newInstance(MultiFilterParamHolder5 multiFilterParamHolder5, String param2) {
        MultiFilterFragment5 fragment = new MultiFilterFragment5();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, multiFilterParamHolder5);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Called by oneMenu when it restores the stored index on first bind. The index arrives boxed
     * as an Object and is unboxed by the cast. For example, indexOne 2 re-reads data.get(2), so
     * the holder gets the entry now at position 2.
     */
    private void onOneChosen(Object selected) {
        if (oneMenu != null) {
            int index = (int) selected;
            paramHolder.nameValueBeanOne = oneMenu.getData().get(index);
            paramHolder.indexOne = index;
        }

    }

    /**
     * Click path; the index is used and the passed data object is ignored.
     */
    private void onOneItemClicked(Object data, int index) {
        if (oneMenu != null) {
            paramHolder.nameValueBeanOne = oneMenu.getData().get(index);
            paramHolder.indexOne = index;
        }

    }

    /**
     * Same restore path as onOneChosen, writing the third slot from threeMenu's data.
     */
    private void onThreeChosen(Object selected) {
        if (threeMenu != null) {
            int index = (int) selected;

            paramHolder.nameValueBeanThree = threeMenu.getData().get(index);
            paramHolder.indexThree = index;
        }

    }

    private void onThreeItemClicked(Object data, int index) {
        if (threeMenu != null) {
            paramHolder.nameValueBeanThree = threeMenu.getData().get(index);
            paramHolder.indexThree = index;
        }

    }

    /**
     * The result is set before finishing so the caller receives it. Because the holder keeps
     * indexes as well as entries, passing it back in on the next launch reselects the same rows.
     */
    private void onConfirmClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("multi_filter5_result", paramHolder);
        getActivity().setResult(Activity.RESULT_OK, intent);
        ((MultiFilterActivity5) getActivity()).finishWithAnim();

    }


    @Override
    protected void onRequestSuccess(Object datas, String url) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            paramHolder = (MultiFilterParamHolder5) bundle.getSerializable(ARG_PARAM1);
        }
        // Falls back to an empty holder so the callbacks never write into null; its -1 indexes
        // mean nothing is preselected.
        if (paramHolder == null) {
            paramHolder = new MultiFilterParamHolder5();
        }
        // Both menus must exist before loadFilterData, because its success callback loads data
        // into them.
        oneMenu = new MultiItemMenu(getActivity(), listOneRv, paramHolder.indexOne, selected -> onOneChosen(selected));
        oneMenu.addItemClickListener((data, index) -> onOneItemClicked(data, index));

        threeMenu = new MultiItemMenu2(getActivity(), listThreeRv, paramHolder.indexThree, selected -> onThreeChosen(selected));
        threeMenu.addItemClickListener((data, index) -> onThreeItemClicked(data, index));

        btn_ok.setOnClickListener(v -> onConfirmClick(v));
        btn_rest.setOnClickListener(v -> resetFilter(v));
        loadFilterData();
    }
}
