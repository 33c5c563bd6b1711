/*
 * On confirm in the nature picker, this callback shows the chosen text in the activity's nature
 * field and stores the picker's selected item, as a string, under the Nature submit parameter.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.datepicker.OnConfirmeListener;

class NatureSelectListener implements OnConfirmeListener {
    final EditCompanyInfoActivity activity;

    NatureSelectListener(EditCompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void result(String year) {
        activity.tvCompanyXingzhi.setText(year);
        activity.submitParams.put("Nature", activity.natureDialog.getYearView().getSelectedItem() + "");
    }
}
