/*
 * Builds the more-filters panel content for the talent search from one DataBean. The salary slider
 * and the four option lists each store their chosen position in selectedIndexes, where -1 means
 * nothing chosen, and each change is sent at once with only its own slot filled. The OK button
 * turns the stored positions back into beans from the same DataBean lists and sends them together.
 * Every call to onMultiOkBtn uses one fixed argument order that SelectPersonMenuView reads by
 * position.
 */
package cn.telveza.recruit.ui.comm.complexmenu.findperson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.comm.complexmenu.holder.HolderOnclickListener;
import cn.telveza.recruit.ui.company.index.PersonCompanyAgeMenu;
import cn.telveza.recruit.ui.company.index.PersonCompanyValueMenu;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索人才：更多筛选（薪资 + 年龄 + 性别 + CV 活跃度 + 求职状态）菜单内容。
 *
 * 职责：
 * 1) 使用双滑块选择薪资区间（索引存 selectedIndexes，并写回 dataBean.salary）。
 * 2) 通过年龄、性别、CV 活跃度、求职状态四个分组选择项参与多选筛选。
 * 3) 点击“确定”回调 OnChooseDataLister.onMultiOkBtn(true, ...)；“重置”回传并清空 UI 与索引。
 * 4) 任一选项或薪资变更时，通过 onMultiOkBtn(false, ...) 即时回调当前快照。
 */
public class SelectPersonMoreValueMenu extends BaseChooseTabMenu {
    /**
     * Assigned in initView from the panel layout; the constructor hands them to the sub-menus.
     */
    RecyclerView rcAge;
    RecyclerView rcSex;
    RecyclerView rcUpdateTime;
    RecyclerView rcApplyStatus;
    Button resetButton, okButton;
    PersonCompanyAgeMenu ageMenu;
    /**
     * Slot 0 is sex, 1 is update time and 2 is apply status; the age list uses its own menu type.
     */
    PersonCompanyValueMenu[] valueMenus = new PersonCompanyValueMenu[3];
    private DoubleSeekBar2 salarySeekBar;
    /**
     * Keys are age, sex, cvUpdate, jobStatus, salary, MinSalary and MaxSalary; list positions
     * index straight into the matching DataBean list.
     */
    private Map<String, Integer> selectedIndexes = new HashMap<>();
    /**
     * Source of every option list and of the salary bean the slider writes into; these bean
     * objects are the ones handed to the listener.
     */
    CompanyPersonFillterBean.DataBean dataBean;


    /**
     * 构造时注入基础数据，向年龄/性别/更新时间/求职状态子菜单加载 dataBean 中的选项，
     * 初始化各项索引记录并绑定每个子菜单的选择回调。
     * @param mContext 宿主上下文
     * @param dataBean 数据模型
     */
    public SelectPersonMoreValueMenu(Context mContext, CompanyPersonFillterBean.DataBean dataBean) {
        super(mContext);
        this.dataBean = dataBean;
        ageMenu = new PersonCompanyAgeMenu(this.mContext, rcAge, -1, new IndexFilterHelper.OldDataListener() {
            @Override
            public void onOldDataExist(Object bean) {

            }
        });
        valueMenus[0] = new PersonCompanyValueMenu(this.mContext, rcSex);
        valueMenus[1] = new PersonCompanyValueMenu(this.mContext, rcUpdateTime);
        valueMenus[2] = new PersonCompanyValueMenu(this.mContext, rcApplyStatus);
        // The click handlers later index these same lists with the clicked position, so the order
        // loaded here must match.
        ageMenu.loadNewData(dataBean.getAge());
        valueMenus[0].loadNewData(dataBean.getSex());
        valueMenus[1].loadNewData(dataBean.getUpdateTime());
        valueMenus[2].loadNewData(dataBean.getApplyStatus());

        // All keys start at -1, so hasAnySelection is false and onOkClick sends five nulls until
        // something is chosen.
        selectedIndexes.put("age", -1);
        selectedIndexes.put("sex", -1);
        selectedIndexes.put("cvUpdate", -1);
        selectedIndexes.put("jobStatus", -1);
        selectedIndexes.put("salary", -1);
        selectedIndexes.put("MinSalary", -1);
        selectedIndexes.put("MaxSalary", -1);
        setupSalarySeekBar();
        // Each list click routes to its own handler, which stores the position and reports just
        // that field.
        ageMenu.addItemClickListener((obj, pos) -> onAgeItemClick(obj, pos));
        valueMenus[0].addItemClickListener((obj, pos) -> onSexItemClick(obj, pos));
        valueMenus[1].addItemClickListener((obj, pos) -> onUpdateTimeItemClick(obj, pos));
        valueMenus[2].addItemClickListener((obj, pos) -> onApplyStatusItemClick(obj, pos));
    }


    /**
     * 任意一个筛选项是否已选（索引>=0）。
     */
    private boolean hasAnySelection() {
        // The salary key stays -1 in this class, so age, sex, cvUpdate, jobStatus or the slider's
        // MinSalary and MaxSalary decide the result.
        for (Map.Entry<String, Integer> entry : selectedIndexes.entrySet()) {
            if (entry.getValue() >= 0) return true;
        }
        return false;
    }

    /**
     * 绑定“确定”与“重置”按钮点击事件。
     */
    private void initListeners() {
        // Both buttons come from initView, which calls this right after finding them.
        okButton.setOnClickListener(this::onOkClick);
        resetButton.setOnClickListener(this::onResetClick);
    }


    /**
     * 初始化薪资双滑块：配置初始高低值与监听；
     * 选择变化时写入 dataBean.salary 并回调多选联动。
     */
    private void setupSalarySeekBar() {
        // Deferred to the first global layout; removing the listener inside it makes this run
        // once, so later layouts do not move the thumbs back.
        salarySeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // These starting thumb rates are the same ones onResetClick restores.
                salarySeekBar.setProgressHighRate(33); // 设置新的最大值
                salarySeekBar.setProgressLowRate(0);
                salarySeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        salarySeekBar.setOnSeekBarChangeListener(new DoubleSeekBar2.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressChanged(DoubleSeekBar2 seekBar, double progressLow, double progressHigh,
                                          int leftThumbIndex, int rightThumbIndex, String formattedLowValue, String formattedHighValue) {
                // Indexes are stored first, so even if parsing fails below, a MinSalary of 0 or
                // more makes onOkClick include the salary bean.
                selectedIndexes.put("MinSalary", leftThumbIndex);
                selectedIndexes.put("MaxSalary", rightThumbIndex);
                if (mOnChooseDataLister != null) {
                    // The shared salary bean is updated in place, so the bean onOkClick sends
                    // later carries these bounds.
                    CompanyPersonFillterBean.DataBean.SalaryBean bean = dataBean.getSalary();
                    try {
                        // The formatted labels must parse as plain integers, for example "5000"
                        // gives 5000; a failure is logged and leaves that bound, and any bound
                        // after it, unchanged.
                        bean.setMinSalary(Integer.parseInt(formattedLowValue));
                        bean.setMaxSalary(Integer.parseInt(formattedHighValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Salary sits in the fifth slot; the other four are null so the host updates
                    // only salary.
                    mOnChooseDataLister.onMultiOkBtn(false, null, null, null, null, bean);
                }
            }

            @Override
            public void onProgressAfter() {
            }
        });

    }

    private void onOkClick(View view) {
        if (hasAnySelection()) {
            // Each stored position indexes its DataBean list, and -1 yields null. For example age
            // 2 with everything else at -1 gives (true, age.get(2), null, null, null, null).
            CompanyPersonFillterBean.DataBean.AgeBean ageBean = selectedIndexes.get("age") >= 0 ? dataBean.getAge().get(selectedIndexes.get("age")) : null;
            CompanyPersonFillterBean.DataBean.ValueBean sexBean = selectedIndexes.get("sex") >= 0 ? dataBean.getSex().get(selectedIndexes.get("sex")) : null;
            CompanyPersonFillterBean.DataBean.ValueBean updateTimeBean = selectedIndexes.get("cvUpdate") >= 0 ? dataBean.getUpdateTime().get(selectedIndexes.get("cvUpdate")) : null;
            CompanyPersonFillterBean.DataBean.ValueBean applyStatusBean = selectedIndexes.get("jobStatus") >= 0 ? dataBean.getApplyStatus().get(selectedIndexes.get("jobStatus")) : null;
            // Salary is included only when the slider has stored a "MinSalary" index >= 0. The
            // slider itself writes only MinSalary/MaxSalary.
            CompanyPersonFillterBean.DataBean.SalaryBean salaryBean = selectedIndexes.get("MinSalary") >= 0 ? dataBean.getSalary() : null;

            if (mOnChooseDataLister != null) {
                // Arguments follow the fixed order the host reads: age, sex, update time, apply
                // status, salary.
                mOnChooseDataLister.onMultiOkBtn(true, ageBean, sexBean, updateTimeBean, applyStatusBean, salaryBean);
            }
        } else {
            // With nothing chosen the listener still gets isFinish true with five nulls, so the
            // host closes the panel.
            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onMultiOkBtn(true, null, null, null, null, null);
            }
        }
    }

    private void onResetClick(View view) {
        // Clears each list's highlight and puts the slider back at its starting rates.
        ageMenu.resetChoose();
        valueMenus[0].resetChoose();
        valueMenus[1].resetChoose();
        valueMenus[2].resetChoose();
        salarySeekBar.setProgressHighRate(33); // 设置新的最大值
        salarySeekBar.setProgressLowRate(0);
        // The same seven keys as in the constructor go back to -1, so the next OK sends five
        // nulls.
        selectedIndexes.put("age", -1);
        selectedIndexes.put("sex", -1);
        selectedIndexes.put("cvUpdate", -1);
        selectedIndexes.put("jobStatus", -1);
        selectedIndexes.put("salary", -1);
        selectedIndexes.put("MinSalary", -1);
        selectedIndexes.put("MaxSalary", -1);

        if (mOnChooseDataLister != null) {
            // The host clears its stored parameters here; no onMultiOkBtn call is made on reset.
            mOnChooseDataLister.onReset();
        }
    }


    /**
     * 年龄选项点击：更新索引，将所选年龄项通过 onMultiOkBtn(false, ageBean, ...) 回调给宿主。
     */
    private void onAgeItemClick(Object obj, int pos) {
        // pos indexes the age list directly; the obj argument is not used.
        selectedIndexes.put("age", pos);
        if (mOnChooseDataLister != null) {
            CompanyPersonFillterBean.DataBean.AgeBean ageBean = dataBean.getAge().get(selectedIndexes.get("age"));
            mOnChooseDataLister.onMultiOkBtn(false, ageBean, null, null, null, null);
        }
    }

    /**
     * 性别选项点击：更新索引并回调给宿主。
     */
    private void onSexItemClick(Object obj, int pos) {
        // Same pattern for sex, reported in the second slot.
        selectedIndexes.put("sex", pos);
        if (mOnChooseDataLister != null) {
            CompanyPersonFillterBean.DataBean.ValueBean sexBean = dataBean.getSex().get(selectedIndexes.get("sex"));
            mOnChooseDataLister.onMultiOkBtn(false, null, sexBean, null, null, null);
        }
    }

    /**
     * 简历更新时间点击：更新索引并回调给宿主。
     */
    private void onUpdateTimeItemClick(Object obj, int pos) {
        // Same pattern for CV update time, reported in the third slot.
        selectedIndexes.put("cvUpdate", pos);
        if (mOnChooseDataLister != null) {
            CompanyPersonFillterBean.DataBean.ValueBean updateTimeBean = dataBean.getUpdateTime().get(selectedIndexes.get("cvUpdate"));
            mOnChooseDataLister.onMultiOkBtn(false, null, null, updateTimeBean, null, null);
        }
    }

    /**
     * 求职状态点击：更新索引并回调给宿主。
     */
    private void onApplyStatusItemClick(Object obj, int pos) {
        // Same pattern for apply status, reported in the fourth slot.
        selectedIndexes.put("jobStatus", pos);
        if (mOnChooseDataLister != null) {
            CompanyPersonFillterBean.DataBean.ValueBean applyStatusBean = dataBean.getApplyStatus().get(selectedIndexes.get("jobStatus"));
            mOnChooseDataLister.onMultiOkBtn(false, null, null, null, applyStatusBean, null);
        }
    }

    /**
     * Empty: this panel reports taps through onMultiOkBtn, so the host's item click handler is not
     * stored.
     */
    @Override
    public void onMenuItemClick(HolderOnclickListener lisenter) {
        // 预留
    }

    @Override
    public void closeDirectly() {
        // 预留
    }

    /**
     * 构建菜单UI（recyclerView + 独立滑块等）。
     */
    @Override
    public View initView() {
        // Inflated without attaching; every widget used elsewhere in this class is looked up from
        // it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_choose_person_more, null, false);
        salarySeekBar = view.findViewById(R.id.salary_dsb);

        rcAge = (RecyclerView) view.findViewById(R.id.rc_age);
        rcSex = (RecyclerView) view.findViewById(R.id.rc_sex);
        rcUpdateTime = (RecyclerView) view.findViewById(R.id.rc_cv_updateTime);
        rcApplyStatus = (RecyclerView) view.findViewById(R.id.rc_findJob_status);

        resetButton = view.findViewById(R.id.btn_reset);
        okButton = view.findViewById(R.id.btn_ok);

        // The buttons are bound here because they exist only once this layout is inflated.
        initListeners();

        return view;
    }
}
