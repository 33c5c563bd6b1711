/*
 * Main filter page with four single-choice menus: profession, enterprise nature, enterprise scale
 * and financing. Each menu starts at the index stored in the MultiFilterParamHolder3 taken from
 * the arguments. Selection callbacks and clicks write the chosen item and its index into that
 * holder. A profession list longer than 12 is cut to 11 entries plus an "all" entry, whose click
 * opens the full list; that page writes its choice back through refreshProfession. Confirm returns
 * the holder as the activity result under "multi_filter3_result" and closes, while reset clears
 * the holder and every menu.
 */
package cn.telveza.recruit.filter.filter3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.filter.filter2.MultiFilterBean2;
import cn.telveza.recruit.filter.filter3.MultiFilterBean3.ProfessionBean;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiFilterFragment3 extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.entNatureRv)
    RecyclerView entNatureRv;
    @BindView(R.id.entScaleRv)
    RecyclerView entScaleRv;
    @BindView(R.id.financingRangeRv)
    RecyclerView financingRangeRv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_rest)
    Button btn_rest;

    private MultiFilterMenu3Profession professionMenu;
    private MultiFilterMenu3 natureMenu;
    private MultiFilterMenu3 scaleMenu;
    private MultiFilterMenu3 financingMenu;

    /**
     * Shared state: the all-professions fragment reads it on resume through
     * getMultiFilterParamHolder3 and changes it through refreshProfession. It is non-null once
     * onViewCreated has run.
     */
    private MultiFilterParamHolder3 paramHolder;

    /**
     * Selection callback from the scale menu; the index arrives as an Object. The nature and
     * financing menus use the same pattern.
     */
    private void onScaleSelected(Object index) {
        int mIndex = (int) index;
        if (scaleMenu != null) {
            paramHolder.scale = scaleMenu.getData().get(mIndex);
            paramHolder.scaleIndex = mIndex;
        }
    }

    private void onScaleClicked(Object industry, int index) {
        if (scaleMenu != null) {
            paramHolder.scale = scaleMenu.getData().get(index);
            paramHolder.scaleIndex = index;
        }
    }

    /**
     * The toast shows only in debug builds. When no profession is chosen, getName throws on the
     * null profession, and the catch lets the result still be set and the screen close.
     */
    private void onConfirmClicked(View v) {

        try {
            ToastUtils.showToastShortOnlyDebug(paramHolder.profession.getName()+" \n "+paramHolder.profession.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent it = new Intent();
        it.putExtra("multi_filter3_result", paramHolder);
        getActivity().setResult(Activity.RESULT_OK, it);
        MultiFilterActivity3 multiFilterActivity3 = (MultiFilterActivity3) getActivity();
        multiFilterActivity3.finishWithAnim();

    }

    /**
     * Clears the holder first, then each menu's highlight, so a confirm right after returns an
     * empty selection.
     */
    private void onResetClicked(View v) {
        paramHolder.clear();
        professionMenu.resetChoose();
        natureMenu.resetChoose();
        financingMenu.resetChoose();
        scaleMenu.resetChoose();
    }

    public MultiFilterFragment3() {
        // Required empty public constructor
    }

    /**
     * The holder is stored as a Serializable argument and may be null, in which case onViewCreated
     * creates an empty one.
     */
    public static MultiFilterFragment3 newInstance(MultiFilterParamHolder3 mMultiFilterParamHolder3, String param2) {
        MultiFilterFragment3 fragment = new MultiFilterFragment3();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, mMultiFilterParamHolder3);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getBaseView() {
        return R.layout.layout_multi_filter3;
    }

    @Override
    protected void onRequestSuccess(Object object, String params) {

    }

    /**
     * Fills the profession only while professionIndex is -1. A choice restored from the arguments
     * or set by refreshProfession is therefore not overwritten by the menu's own preselection.
     */
    private void onProfessionSelected(Object index) {
        int mIndex = (int) index;
        if (professionMenu != null && paramHolder.professionIndex == -1) {
            paramHolder.professionIndex = (mIndex);
            paramHolder.profession = professionMenu.getData().get(mIndex);
        }
    }

    /**
     * Clicking the "all" entry does not change the selection; it only switches to the full-list
     * page.
     */
    private void onProfessionClicked(Object industry, int index) {
        if (TextUtils.equals(professionMenu.getData().get(index).getValue(), "all")) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            ((MultiFilterActivity3) getActivity()).toggleAllIndustry(true);
        } else {
            paramHolder.professionIndex = (index);
            paramHolder.profession = professionMenu.getData().get(index);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            paramHolder = (MultiFilterParamHolder3) arguments.getSerializable(ARG_PARAM1);
        }
        if (paramHolder == null) paramHolder = new MultiFilterParamHolder3();
        // The menus are built before any data exists; their lists are loaded below from the
        // activity's holder.
        professionMenu = new MultiFilterMenu3Profession(getActivity(), industryRv, paramHolder.professionIndex, this::onProfessionSelected);
        professionMenu.addItemClickListener(this::onProfessionClicked);
        natureMenu = new MultiFilterMenu3(getActivity(), entNatureRv, paramHolder.entNatureIndex, this::onNatureSelected);
        natureMenu.addItemClickListener(this::onNatureClicked);
        financingMenu = new MultiFilterMenu3(getActivity(), financingRangeRv, paramHolder.financingIndex, this::onFinancingSelected);
        financingMenu.addItemClickListener(this::onFinancingClicked);
        scaleMenu = new MultiFilterMenu3(getActivity(), entScaleRv, paramHolder.scaleIndex, this::onScaleSelected);
        scaleMenu.addItemClickListener(this::onScaleClicked);

        btn_ok.setOnClickListener(this::onConfirmClicked);
        btn_rest.setOnClickListener(this::onResetClicked);


        // The professions come from MultiFilterBean3, while nature, scale and financing come from
        // MultiFilterBean2. A null filterHolder returns early and leaves every menu empty.
        if (getActivity() != null && !getActivity().isFinishing()) {
            MultiFilterActivity3 activity3 = ((MultiFilterActivity3) getActivity());
            CommSearchActivity.MultiFilterHolder filterHolder = activity3.getMultiFilterHolder();
            if (filterHolder == null) return;
            MultiFilterBean3 mMultiFilterBean3 = filterHolder.multiFilterBean3;
            if (mMultiFilterBean3 != null && mMultiFilterBean3.getData() != null && mMultiFilterBean3.getData().getProfession() != null) {
                List<ProfessionBean> tmpList;
                // Example: 20 professions become entries 0–10 plus "all" at index 11, while 12 or
                // fewer are shown unchanged. Without a profession list the menu stays empty.
                if (mMultiFilterBean3.getData().getProfession().size() > 12) {
                    // Show the first 11 entries plus an "all" entry that opens the full list
                    tmpList = new ArrayList<>(mMultiFilterBean3.getData().getProfession().subList(0, 11));
                    // Synthetic entry: its value "all" is what onProfessionClicked checks to open
                    // the full list.
                    ProfessionBean tmpBean = new ProfessionBean();
                    tmpBean.setName("全部");
                    tmpBean.setParentValue("all");
                    tmpBean.setValue("all");
                    tmpList.add(tmpBean);

                } else {
                    tmpList = new ArrayList<>(mMultiFilterBean3.getData().getProfession());
                }
                professionMenu.loadNewData(tmpList);


                mMultiFilterBean3.getData().getScale();
            }
            // Each of the three lists is loaded only when it is present, so a missing list leaves
            // only that menu empty.
            MultiFilterBean2 mMultiFilterBean2 = filterHolder.multiFilterBean2;
            if (mMultiFilterBean2 != null && mMultiFilterBean2.getData() != null) {
                if (mMultiFilterBean2.getData().getEnterpriseNature() != null) {
                    natureMenu.loadNewData(mMultiFilterBean2.getData().getEnterpriseNature());
                }
                if (mMultiFilterBean2.getData().getEnterpriseScale() != null) {
                    scaleMenu.loadNewData(mMultiFilterBean2.getData().getEnterpriseScale());
                }
                if (mMultiFilterBean2.getData().getEnterpriseCapital() != null) {
                    financingMenu.loadNewData(mMultiFilterBean2.getData().getEnterpriseCapital());
                }
            }
        }
    }

    private void onNatureSelected(Object index) {
        int mIndex = (int) index;
        if (natureMenu != null) {
            paramHolder.entNature = natureMenu.getData().get(mIndex);
            paramHolder.entNatureIndex = mIndex;
        }
    }

    private void onNatureClicked(Object industry, int index) {
        if (natureMenu != null) {
            paramHolder.entNature = natureMenu.getData().get(index);
            paramHolder.entNatureIndex = index;
        }
    }

    private void onFinancingSelected(Object index) {
        int mIndex = (int) index;
        if (financingMenu != null) {
            paramHolder.financing = financingMenu.getData().get(mIndex);
            paramHolder.financingIndex = mIndex;
        }
    }

    private void onFinancingClicked(Object industry, int index) {
        if (financingMenu != null) {
            paramHolder.financing = financingMenu.getData().get(index);
            paramHolder.financingIndex = index;
        }
    }

    /**
     * Stores the profession chosen on the full-list page and works out which row of this trimmed
     * menu to highlight. A null selection clears the profession and the highlight.
     */
    public void refreshProfession(ProfessionBean selectedProfession) {
        if (selectedProfession != null) {
            paramHolder.profession = selectedProfession;
            BaseQuickAdapter<ProfessionBean, BaseViewHolder> baseQuickAdapter = professionMenu.getBaseQuickAdapter();
            if (baseQuickAdapter != null && baseQuickAdapter.getData() != null) {

                paramHolder.professionIndex = baseQuickAdapter.getData().size() - 1;//默认最后 全部的意思

                // Example with a 12-row menu (11 entries plus "all"): a value matching row 4 gives
                // index 4. The 15th profession of the full list is not in the menu, so the index
                // stays at 11, the "all" row.
                for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                    ProfessionBean mProfessionBean = baseQuickAdapter.getData().get(i);
                    if (mProfessionBean != null && TextUtils.equals(mProfessionBean.getValue(), paramHolder.profession.getValue())) {
                        paramHolder.professionIndex = i;
                        break;
                    }
                }
                professionMenu.updateSpKey(paramHolder.professionIndex);
            }
        } else {//重置
            paramHolder.profession = null;
            paramHolder.professionIndex = -1;
            professionMenu.updateSpKey(-1);
        }

    }

    /**
     * Read by MultiAllProfessionsFragment3 on resume to show the current profession.
     */
    public MultiFilterParamHolder3 getMultiFilterParamHolder3() {
        return paramHolder;
    }
}
