/*
 * Reads the picker wheels' selected strings when confirm is tapped, starts dismissal, and hands
 * one combined string to confirmListener.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

import java.util.List;

class AlertConfirmClickListener implements View.OnClickListener {

    final List secondItems;
    final List thirdItems;
    final AlertView dialog;

    AlertConfirmClickListener(AlertView dialog, List secondItems, List thirdItems) {
        super();
        this.dialog = dialog;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
    }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Single-column mode returns one value: the month wheel's selection if that wheel has
            // items, otherwise the year wheel's selection.
            if (dialog.singleColumn) {
                if (dialog.monthView.getItems() == null || dialog.monthView.getItems().isEmpty()) {
                    dialog.confirmListener.result((String) dialog.yearView.getItems().get(dialog.yearView.getSelectedItem()));
                } else {
                    dialog.confirmListener.result((String) dialog.monthView.getItems().get(dialog.monthView.getSelectedItem()));
                }
            } else {
                String date = (String) dialog.yearView.getItems().get(dialog.yearView.getSelectedItem());
                // The passed-in lists decide whether month and day are appended, while the values
                // themselves come from monthView and dayView.
                if (secondItems != null && !secondItems.isEmpty()) {
                    String item = (String) dialog.monthView.getItems().get(dialog.monthView.getSelectedItem());
                    // A two-character item gets a leading "0", so year "2020" plus item "12" gives
                    // "2020012"; items of any other length are appended unchanged.
                    date += item.length() == 2 ? "0" + item : item;
                }
                if (thirdItems != null && !thirdItems.isEmpty()) {
                    String item = (String) dialog.dayView.getItems().get(dialog.dayView.getSelectedItem());
                    date += item.length() == 2 ? "0" + item : item;
                }
                dialog.confirmListener.result(date);
            }
        }
    }
