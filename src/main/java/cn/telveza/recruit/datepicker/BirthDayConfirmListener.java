/*
 * Confirm-button handler for an AlertViewBirthDay dialog: it dismisses the dialog and sends the
 * selected wheel values to the dialog's resultListener as one string. In single-value mode it
 * reports one wheel's item; otherwise it joins the year with the month and day when their lists
 * are non-empty.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

import java.util.List;

class BirthDayConfirmListener implements View.OnClickListener {
    final AlertViewBirthDay dialog;
    final List monthList;
    final List dayList;

    BirthDayConfirmListener(AlertViewBirthDay dialog, List monthList, List dayList) {
        this.dialog = dialog;
        this.monthList = monthList;
        this.dayList = dayList;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // In single-value mode the month wheel is used whenever it has items; only with none is
        // the year wheel's selection reported.
        if (dialog.singleValue) {
            if (dialog.monthWheel.getItems() == null || dialog.monthWheel.getItems().isEmpty()) {
                dialog.resultListener.result(((String) dialog.yearWheel.getItems().get(dialog.yearWheel.getSelectedItem())));
            } else {
                dialog.resultListener.result(((String) dialog.monthWheel.getItems().get(dialog.monthWheel.getSelectedItem())));
            }
        } else {
            String yearStr = ((String) dialog.yearWheel.getItems().get(dialog.yearWheel.getSelectedItem()));
            String result;
            // Emptiness is checked on the constructor's monthList, while the value itself is read
            // from the dialog's monthWheel items.
            if (monthList != null && !monthList.isEmpty()) {
                String monthStr = ((String) dialog.monthWheel.getItems().get(dialog.monthWheel.getSelectedItem()));
                // Only items exactly two characters long get a leading "0"; items of any other
                // length are appended unchanged.
                if (monthStr.length() == 2) {
                    monthStr = "0" + monthStr;
                }
                result = yearStr + monthStr;
            } else {
                result = yearStr;
            }

            // The day, when present, is appended after the month, or directly after the year if
            // there is no month.
            if (dayList != null && !dayList.isEmpty()) {
                String dayStr = ((String) dialog.dayWheel.getItems().get(dialog.dayWheel.getSelectedItem()));
                if (dayStr.length() == 2) {
                    dayStr = "0" + dayStr;
                }
                result += dayStr;
            }
            dialog.resultListener.result(result);
        }
    }
}
