/*
 * Opens a month or day picker for a web page and passes the choice to a JavaScript callback. run
 * picks the dialog, and its confirm listener reads this task's fields, adds TimeValue to params
 * and calls method in the web view.
 */
package cn.telveza.recruit.util;

import cn.telveza.recruit.datepicker.AlertView;

import java.util.Map;

class DatePickerTask implements Runnable {
    final String dateValue;
    final WebJsObject webJsObject;
    final int selectedDate;
    final Map params;
    final String method;

    DatePickerTask(WebJsObject webJsObject, String dateValue, int selectedDate, Map params, String method) {
        this.webJsObject = webJsObject;
        this.dateValue = dateValue;
        this.selectedDate = selectedDate;
        this.params = params;
        this.method = method;
    }

    @Override
    public void run() {
        // The listeners splice method into a javascript: URL, so only dotted identifiers pass;
        // otherwise the name is logged and no dialog opens.
        if (!isCallbackName(this.method)) {
            LogUtil.e("invalid callback method: " + this.method);
            return;
        }
        // A value under eight characters gets the month-only picker (MonthSelectListener); eight
        // or more gets the day picker.
        if (this.dateValue.length() < 8) {
            new AlertView("请选择日期", this.webJsObject.activity, 2015, this.selectedDate, false, new MonthSelectListener(this)).show();
        } else {
            new AlertView("请选择日期", this.webJsObject.activity, 2015, this.selectedDate, new DaySelectListener(this)).show();
        }
    }

    private static boolean isCallbackName(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        // The -1 limit keeps empty pieces, so "a." and "a..b" fail while "app.onDate" passes.
        for (String part : name.split("\\.", -1)) {
            if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
