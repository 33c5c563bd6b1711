/*
 * Applies a confirmed picker choice: the result text goes into editSex and the year column's
 * selected index of sexDialog becomes the activity's sex value.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.datepicker.OnConfirmeListener;

class UserNormalDatePickListener implements OnConfirmeListener {
    final EditUserNormalInfoActivity activity;

    UserNormalDatePickListener(EditUserNormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void result(String result) {
        activity.editSex.setText(result);
        activity.sex = activity.sexDialog.getYearView().getSelectedItem();
    }
}
