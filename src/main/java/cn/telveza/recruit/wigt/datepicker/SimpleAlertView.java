/*
 * Builds a single-wheel picker on AlertView's list constructor, using its year wheel as the only
 * wheel. The constructor sets the start position and wires both callbacks, and show displays it.
 */
package cn.telveza.recruit.wigt.datepicker;

import android.app.Activity;

import cn.telveza.recruit.datepicker.AlertView;

import java.util.List;

/**
 * One-wheel picker: onSelect follows the wheel, onConfirm reports the chosen position and text.
 */
public class SimpleAlertView {

    public interface OnConfirmListener {
        void onConfirm(int position, String value);

        void onSelect(int position, String value);
    }

    private AlertView alertView;

    public SimpleAlertView(Activity activity, String title, List<String> items, int selectIndex, OnConfirmListener listener) {
        // The lambda reads alertView when confirm runs, after this field is assigned; the position
        // comes from the wheel and the text is whatever AlertView passes.
        alertView = new AlertView(title, activity, items, null, null,
                value -> listener.onConfirm(alertView.getYearView().getSelectedItem(), value));
        alertView.getYearView().setInitPosition(selectIndex);
        // The text is looked up in items by the wheel position, so items must stay in step with
        // the wheel.
        alertView.getYearView().setListener(view -> listener.onSelect(view.getSelectedItem(), items.get(view.getSelectedItem())));
    }

    public void show() {
        alertView.show();
    }
}
