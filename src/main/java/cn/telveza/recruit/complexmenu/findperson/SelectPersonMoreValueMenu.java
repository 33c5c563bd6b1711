/*
 * Multi-field filter tab with lists for age, sex, CV update time and apply status, plus a salary
 * range slider. Each list tap stores its index under a key in selectedIndexes. It then sends the
 * matching bean at once to the choose-data listener through onMultiOkBtn, with isOkBtn false and
 * the other four slots null. OK sends every stored choice in one onMultiOkBtn call with isOkBtn
 * true. Reset clears the lists, the slider and the indexes, then reports onReset.
 */
package cn.telveza.recruit.complexmenu.findperson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;
import cn.telveza.recruit.complexmenu.holder.HolderOnclickListener;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;
import cn.telveza.recruit.wigt.job.company.PersonCompanyAgeMenu;
import cn.telveza.recruit.wigt.job.company.PersonCompanyValueMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多
 */

public class SelectPersonMoreValueMenu extends BaseChooseTabMenu {


    DoubleSeekBar2 priceSeekBar;
    RecyclerView ageList, sexList, updateTimeList, statusList;
    Button resetButton;
    Button okButton;

    /**
     * Slots 0, 1 and 2 hold the sex, update-time and apply-status lists; age has its own ageMenu.
     */
    PersonCompanyValueMenu[] valueMenus = new PersonCompanyValueMenu[3];

    //age sex cvupdate jobstatus salary
    Map<String, Integer> selectedIndexes = new HashMap<>();

    CompanyPersonFillterBean.DataBean dataBean;
    PersonCompanyAgeMenu ageMenu;


    /**
     * ageList, sexList, updateTimeList, statusList and priceSeekBar are assigned only in initView,
     * so the menus built here bind to whatever initView set before this body runs.
     */
    public SelectPersonMoreValueMenu(Context context, CompanyPersonFillterBean.DataBean bean) {
        super(context);

        this.dataBean = bean;


        ageMenu = new PersonCompanyAgeMenu(mContext, this.ageList, -1, (IndexFilterHelper.OldDataListener) data -> {});

        valueMenus[0] = new PersonCompanyValueMenu(mContext, this.sexList);
        valueMenus[1] = new PersonCompanyValueMenu(mContext, this.updateTimeList);
        valueMenus[2] = new PersonCompanyValueMenu(mContext, this.statusList);


        ageMenu.onLoadData(bean.getAge());
        valueMenus[0].onLoadData(bean.getSex());
        valueMenus[1].onLoadData(bean.getUpdateTime());
        valueMenus[2].onLoadData(bean.getApplyStatus());


        // -1 marks an unset field; every key starts unset, so hasSelection is false until
        // something is picked.
        selectedIndexes.put("age", -1);
        selectedIndexes.put("sex", -1);
        selectedIndexes.put("cvUpdate", -1);
        selectedIndexes.put("jobStatus", -1);
        selectedIndexes.put("salary", -1);
        // MinSalary decides whether the OK handler sends the salary, and hasSelection scans every
        // entry, so any value ≥ 0 here counts as a selection.
        selectedIndexes.put("MinSalary", -1);
        selectedIndexes.put("MaxSalary", -1);


        bindSeekBar();

        ageMenu.addItemClickListener((data, index) -> {
            selectedIndexes.put("age", index);
            if (mOnChooseDataLister != null) {
                // The bean is read from dataBean with the index just stored, which relies on the
                // age menu listing dataBean.getAge() in the same order, as loaded above.
                CompanyPersonFillterBean.DataBean.AgeBean ageBean = this.dataBean.getAge().get(selectedIndexes.get("age"));
                // The slot order age, sex, CV update, apply status, salary must match the casts in
                // SelectPersonMenuView; each list tap fills only its own slot.
                mOnChooseDataLister.onMultiOkBtn(false, ageBean, null, null, null, null);
            }
        });
        valueMenus[0].addItemClickListener((data, index) -> {
            selectedIndexes.put("sex", index);
            if (mOnChooseDataLister != null) {
                CompanyPersonFillterBean.DataBean.ValueBean valueBean = this.dataBean.getSex().get(selectedIndexes.get("sex"));
                mOnChooseDataLister.onMultiOkBtn(false, null, valueBean, null, null, null);
            }
        });
        valueMenus[1].addItemClickListener((data, index) -> {
            selectedIndexes.put("cvUpdate", index);
            if (mOnChooseDataLister != null) {
                CompanyPersonFillterBean.DataBean.ValueBean valueBean = this.dataBean.getUpdateTime().get(selectedIndexes.get("cvUpdate"));
                mOnChooseDataLister.onMultiOkBtn(false, null, null, valueBean, null, null);
            }
        });
        valueMenus[2].addItemClickListener((data, index) -> {
            selectedIndexes.put("jobStatus", index);
            if (mOnChooseDataLister != null) {
                CompanyPersonFillterBean.DataBean.ValueBean valueBean = this.dataBean.getApplyStatus().get(selectedIndexes.get("jobStatus"));
                mOnChooseDataLister.onMultiOkBtn(false, null, null, null, valueBean, null);
            }
        });


    }


    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_choose_person_more, null, false);


        priceSeekBar = view.findViewById(R.id.salary_dsb);

        ageList = view.findViewById(R.id.rc_age);
        sexList = view.findViewById(R.id.rc_sex);
        updateTimeList = view.findViewById(R.id.rc_cv_updateTime);
        statusList = view.findViewById(R.id.rc_findJob_status);

        resetButton = view.findViewById(R.id.btn_reset);
        okButton = view.findViewById(R.id.btn_ok);


        // The buttons are bound here because they exist only after this inflation; the list menus
        // and the slider are bound in the constructor.
        bindButtons();

        return view;
    }

    private void bindButtons() {

        // When any key holds a value ≥ 0, each field is sent if it is set and null otherwise; when
        // no key does, all five slots are null. Either way isOkBtn is true, so the owner closes
        // the dropdown. Example: sex index 1 and MinSalary 0 send the sex bean at index 1 and the
        // whole SalaryBean, with age, update and status null.
        okButton.setOnClickListener(v -> {


            if (hasSelection()) {

                CompanyPersonFillterBean.DataBean.AgeBean ageBean = null;
                // get returns an Integer that is unboxed here; every key is put in the constructor
                // and again on Reset, so none is missing.
                if (selectedIndexes.get("age") >= 0) {
                    ageBean = this.dataBean.getAge().get(selectedIndexes.get("age"));
                }

                CompanyPersonFillterBean.DataBean.ValueBean sexBean = null;
                if (selectedIndexes.get("sex") >= 0) {
                    sexBean = this.dataBean.getSex().get(selectedIndexes.get("sex"));
                }

                CompanyPersonFillterBean.DataBean.ValueBean cvUpdateBean = null;
                if (selectedIndexes.get("cvUpdate") >= 0) {
                    cvUpdateBean = this.dataBean.getUpdateTime().get(selectedIndexes.get("cvUpdate"));
                }

                CompanyPersonFillterBean.DataBean.ValueBean jobStatusBean = null;
                if (selectedIndexes.get("jobStatus") >= 0) {
                    jobStatusBean = this.dataBean.getApplyStatus().get(selectedIndexes.get("jobStatus"));
                }

                CompanyPersonFillterBean.DataBean.SalaryBean salaryBean = null;
                // Salary is one bean rather than a list item. Any "MinSalary" value ≥ 0, stored by
                // the slider, sends the whole SalaryBean.
                if (selectedIndexes.get("MinSalary") >= 0) {
                    salaryBean = this.dataBean.getSalary();
                }


                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onMultiOkBtn(true, ageBean, sexBean, cvUpdateBean, jobStatusBean, salaryBean);
                }

            } else {
                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onMultiOkBtn(true, null, null, null, null, null);
                }
            }

        });
        // Clears the list highlights, sets the slider rates to low 0 and high 33, and returns
        // every key to -1 before telling the listener. A key left ≥ 0 would make OK send an old
        // pick.
        resetButton.setOnClickListener(v -> {


            ageMenu.clearChoose();

            valueMenus[0].clearChoose();
            valueMenus[1].clearChoose();
            valueMenus[2].clearChoose();
            priceSeekBar.setProgressHighRate(33);
            priceSeekBar.setProgressLowRate(0);


            selectedIndexes.put("age", -1);
            selectedIndexes.put("sex", -1);
            selectedIndexes.put("cvUpdate", -1);
            selectedIndexes.put("jobStatus", -1);
            selectedIndexes.put("salary", -1);
            selectedIndexes.put("MinSalary", -1);
            selectedIndexes.put("MaxSalary", -1);


            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onReset();
            }

        });
    }


    private void bindSeekBar() {
        // Both slider listeners are separate classes that receive this menu instance.
        priceSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressRateLayoutListener(this));

        priceSeekBar.setOnSeekBarChangeListener(new SalarySeekBarListener(this));

    }

    /**
     * True as soon as any of the seven keys holds a value ≥ 0; map order does not matter because
     * any hit is enough.
     */
    private boolean hasSelection() {

        for (Map.Entry<String, Integer> entry : selectedIndexes.entrySet()) {
            if (entry.getValue() >= 0) {
                return true;
            }
        }


        return false;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener listener) {

    }
}
