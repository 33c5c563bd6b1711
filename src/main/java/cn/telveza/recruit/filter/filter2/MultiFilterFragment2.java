/*
 * Filter form with four single-choice menus, for work nature, salary, degree and work experience,
 * whose picks are kept in a MultiFilterParamHolder2. onViewCreated builds each menu with the
 * holder's saved index and then fills the menus from option lists the host activity holds. On the
 * first bound row a menu reports its saved index through a restore callback, which looks up the
 * bean at that index and writes it into the holder. Row clicks do the same through the chosen
 * callbacks. OK returns the holder as the activity result, and reset clears it and every menu.
 */
package cn.telveza.recruit.filter.filter2;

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
import cn.telveza.recruit.ui2.search.CommSearchActivity;

public class MultiFilterFragment2 extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.workNatureRv)
    RecyclerView workNatureRv;
    @BindView(R.id.salaryRv)
    RecyclerView salaryRv;
    @BindView(R.id.degreeRv)
    RecyclerView degreeRv;
    @BindView(R.id.workExpRv)
    RecyclerView workExpRv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_rest)
    Button btn_rest;

    private MultiItemMenu2 workNatureMenu;
    private MultiItemMenu2Salary salaryMenu;
    private MultiItemMenu2 degreeMenu;
    private MultiItemMenu2 workExpMenu;

    /**
     * Shared state: every restore and chosen callback writes into it, reset clears it and OK sends
     * it back.
     */
    private MultiFilterParamHolder2 paramHolder;

    /**
     * Stored in the arguments so that a fragment rebuilt by the fragment manager gets the same
     * holder back in onViewCreated.
     */
    public static MultiFilterFragment2 newInstance(MultiFilterParamHolder2 multiFilterParamHolder2, String param2) {
        MultiFilterFragment2 fragment = new MultiFilterFragment2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, multiFilterParamHolder2);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restore callback for the work nature menu, which passes its saved index boxed as an Object.
     * With workNatureIndex 2, this stores the third loaded bean and the index 2 again, keeping
     * bean and index in step.
     */
    private void restoreWorkNature(Object data) {
        if (paramHolder != null) {
            int index = (int) data;
            paramHolder.workNature = workNatureMenu.getData().get(index);
            paramHolder.workNatureIndex = index;
        }
    }

    /**
     * Click callback: the bean at the clicked position and the position itself are stored.
     */
    private void onWorkNatureChosen(Object data, int index) {
        if (paramHolder != null) {
            paramHolder.workNature = workNatureMenu.getData().get(index);
            paramHolder.workNatureIndex = index;
        }
    }

    /**
     * Same restore step for salary, storing a SalaryBean taken from the salary menu's list.
     */
    private void restoreSalary(Object data) {
        if (salaryMenu != null) {
            int index = (int) data;
            paramHolder.salary = salaryMenu.getData().get(index);
            paramHolder.salaryIndex = index;
        }
    }

    private void onSalaryChosen(Object data, int index) {
        if (paramHolder != null) {
            paramHolder.salary = salaryMenu.getData().get(index);
            paramHolder.salaryIndex = index;
        }
    }

    private void restoreDegree(Object data) {
        if (paramHolder != null) {
            int index = (int) data;
            paramHolder.degree = (degreeMenu.getData().get(index));
            paramHolder.degreeIndex = index;
        }
    }

    private void onDegreeChosen(Object data, int index) {
        if (paramHolder != null) {
            paramHolder.degree = (degreeMenu.getData().get(index));
            paramHolder.degreeIndex = index;
        }
    }

    private void restoreWorkExp(Object data) {
        if (paramHolder != null) {
            int index = (int) data;
            paramHolder.workExp = (workExpMenu.getData().get(index));
            paramHolder.workExpIndex = index;
        }
    }

    private void onWorkExpChosen(Object data, int index) {
        if (paramHolder != null) {
            paramHolder.workExp = (workExpMenu.getData().get(index));
            paramHolder.workExpIndex = index;
        }
    }

    @Override
    public void onClick(final View view) {

    }


    /**
     * The caller reads the holder under this key with RESULT_OK. If nothing was chosen, every
     * index is -1 and every bean is null.
     */
    private void onOkClicked(final View view) {
        Intent intent = new Intent();
        intent.putExtra("multi_filter2_result", paramHolder);
        getActivity().setResult(Activity.RESULT_OK, intent);
        ((MultiFilterActivity2) getActivity()).finishWithAnim();
    }

    /**
     * Clears the stored picks and each menu's selection but keeps the screen open; nothing reaches
     * the caller until OK.
     */
    private void onResetClicked(final View view) {
        if (paramHolder != null) {
            paramHolder.clear();
        }
        workNatureMenu.resetChoose();
        salaryMenu.resetChoose();
        degreeMenu.resetChoose();
        workExpMenu.resetChoose();
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

    }

    @Override
    protected int getBaseView() {
        return R.layout.layout_multi_filter2;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            paramHolder = (MultiFilterParamHolder2) arguments.getSerializable(ARG_PARAM1);
        }
        // Without arguments the holder starts empty, so every menu gets -1 and no restore callback
        // fires.
        if (paramHolder == null) {
            paramHolder = new MultiFilterParamHolder2();
        }

        // Menus are built with their saved indices before any list is loaded. The restore runs
        // only when a row is bound, so getData().get(index) reads a filled list.
        workNatureMenu = new MultiItemMenu2(getActivity(), workNatureRv, paramHolder.workNatureIndex, data -> restoreWorkNature(data));
        workNatureMenu.addItemClickListener((data, index) -> onWorkNatureChosen(data, index));

        salaryMenu = new MultiItemMenu2Salary(getActivity(), salaryRv, paramHolder.salaryIndex, data -> restoreSalary(data));
        salaryMenu.addItemClickListener((data, index) -> onSalaryChosen(data, index));

        degreeMenu = new MultiItemMenu2(getActivity(), degreeRv, paramHolder.degreeIndex, data -> restoreDegree(data));
        degreeMenu.addItemClickListener((data, index) -> onDegreeChosen(data, index));

        workExpMenu = new MultiItemMenu2(getActivity(), workExpRv, paramHolder.workExpIndex, data -> restoreWorkExp(data));
        workExpMenu.addItemClickListener((data, index) -> onWorkExpChosen(data, index));

        btn_ok.setOnClickListener(v -> onOkClicked(v));
        btn_rest.setOnClickListener(v -> onResetClicked(v));

        // The host must be MultiFilterActivity2, because this cast and the one in onOkClicked
        // would fail under any other activity.
        MultiFilterActivity2 activity = (MultiFilterActivity2) getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommSearchActivity.MultiFilterHolder multiFilterHolder = activity.getMultiFilterHolder();
        // Without a holder, all four menus stay empty.
        if (multiFilterHolder == null) return;

        MultiFilterBean2 multiFilterBean2 = multiFilterHolder.multiFilterBean2;
        MultiFilterBean2.SalaryBeanWrapper salaryBeanWrapper = multiFilterHolder.salaryBeanWrapper;
        if (multiFilterBean2 != null && multiFilterBean2.getData() != null) {
            workNatureMenu.loadNewData(multiFilterBean2.getData().getWorkNature());
            workExpMenu.loadNewData(multiFilterBean2.getData().getWorkTime());
        }

        // Salary and degree options come from the separate SalaryBeanWrapper, so either source may
        // be missing while the other still fills its two menus.
        if (salaryBeanWrapper != null) {
            salaryMenu.loadNewData(salaryBeanWrapper.getSalary());
            degreeMenu.loadNewData(salaryBeanWrapper.getDegreeList());
        }

    }
}
