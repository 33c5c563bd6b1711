/*
 * On confirm, starts dismissal of AlertCityView, then joins the selected year-wheel string with
 * the month and day selections and sends the result to confirmListener.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

import java.util.List;

class CityConfirmClickListener implements View.OnClickListener {

    final List secondItems;
    final List thirdItems;
    final AlertCityView dialog;

    CityConfirmClickListener(AlertCityView dialog, List secondItems, List thirdItems) {
        super();
        this.dialog = dialog;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
    }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            String date = (String) dialog.yearView.getItems().get(dialog.yearView.getSelectedItem());
            // Only a null list skips a column; an empty non-null list still reads monthView or
            // dayView.
            if (secondItems != null) {
                String item = (String) dialog.monthView.getItems().get(dialog.monthView.getSelectedItem());
                // A two-character item gets a leading "0", so "12" is appended as "012"; other
                // lengths are appended as they are.
                date += item.length() == 2 ? "0" + item : item;
            }

            if (thirdItems != null) {
                String item = (String) dialog.dayView.getItems().get(dialog.dayView.getSelectedItem());
                date += item.length() == 2 ? "0" + item : item;
            }
            dialog.confirmListener.result(date);
        }
    }
