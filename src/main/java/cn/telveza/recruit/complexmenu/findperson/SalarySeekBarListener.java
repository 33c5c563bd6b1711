/*
 * Handles moves of the salary range slider. It records both thumb positions in the menu's
 * selectedIndexes, copies the parsed bounds into the menu's salary bean and reports that bean as a
 * non-final multi-choice.
 */
package cn.telveza.recruit.complexmenu.findperson;

import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;

class SalarySeekBarListener implements DoubleSeekBar2.OnSeekBarChangeListener {
    private final SelectPersonMoreValueMenu menu;

    SalarySeekBarListener(SelectPersonMoreValueMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressBefore() {

    }

    @Override
    public void onProgressChanged(DoubleSeekBar2 seekBar, double high, double low, int lowPostion, int highPostion, String lowString, String highString) {
        menu.selectedIndexes.put("MinSalary", lowPostion);
        menu.selectedIndexes.put("MaxSalary", highPostion);
        if (menu.mOnChooseDataLister != null) {
            CompanyPersonFillterBean.DataBean.SalaryBean salaryBean = menu.dataBean.getSalary();
            // If a label is not an integer, the exception is only printed. When only the high
            // label fails, the minimum is already updated and the maximum keeps its old value.
            try {
                salaryBean.setMinSalary(Integer.parseInt(lowString));
                salaryBean.setMaxSalary(Integer.parseInt(highString));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Salary goes in the fifth slot with allOk false, so MultiChooseListener forwards only
            // the salary and leaves the content shown.
            menu.mOnChooseDataLister.onMultiOkBtn(false, null, null, null, null, salaryBean);
        }
    }

    @Override
    public void onProgressAfter() {

    }
}
