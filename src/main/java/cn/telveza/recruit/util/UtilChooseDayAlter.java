/*
 * Opens the app's picker dialogs (birthday and other dates, event start and end days, internship
 * year-month ranges, two-column lists, live-time and school-period pickers) and checks picked
 * dates against today or against each other. The day-based pickers hand back text with 年, 月 and 日
 * markers; their listeners first build a compact or dash-separated string, test it with
 * chooseDate, show a toast and stop on rejection, and otherwise convert the text to dashes and
 * call the caller's SelectCallback. The list pickers forward positions and values, skipping a null
 * listener. No method waits for the user: results arrive later through the callbacks.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.datepicker.AlertViewBirthDay;
import cn.telveza.recruit.wigt.datepicker.AlertViewByDay;
import cn.telveza.recruit.wigt.datepicker.AlertViewWithToday;
import cn.telveza.recruit.wigt.datepicker.CompanySizeAlertView;
import cn.telveza.recruit.wigt.datepicker.DamnExpPeriodYmEndingAlertView;
import cn.telveza.recruit.wigt.datepicker.DamnExpPeriodYmStartingAlertView;
import cn.telveza.recruit.wigt.datepicker.DamnLiveTimeAlertView;
import cn.telveza.recruit.wigt.datepicker.DamnSalaryAlertView;
import cn.telveza.recruit.wigt.datepicker.DamnSchoolPeriodAlertView;
import cn.telveza.recruit.wigt.datepicker.DegreeDoubleColumnAlertView;
import cn.telveza.recruit.wigt.datepicker.OnConfirmeListener;
import cn.telveza.recruit.wigt.datepicker.SimpleAlertView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择Alter提示
 */
public class UtilChooseDayAlter {

    /**
     * Receives the final picked text, already converted from the picker's 年/月/日 form to dashes
     * such as yyyy-MM-dd or yyyy-MM, or the bare 至今 from the ending pickers; the pickers here skip
     * it when it is null.
     */
    public interface SelectCallback {
        void onSelect(String str);
    }

    /**
     * Older form of SelectCallback: the picked text arrives in daySelect.
     */
    public interface OnDaySelectCallback extends SelectCallback {
        /**
         * Because onSelect has a default body, daySelect is the only abstract method, so a lambda
         * written for this interface implements daySelect.
         */
        void daySelect(String day);

        @Override
        default void onSelect(String str) {
            daySelect(str);
        }
    }

    /**
     * Older form of SelectCallback: the picked text arrives in selectResult with its parsed date
     * (null when it is no date, e.g. "至今") and its year.
     */
    public abstract static class ChooseSelectCallback implements SelectCallback {
        /**
         * When called from onSelect, yearMD is the raw text unchanged and isStartTime is always
         * false.
         */
        public abstract void selectResult(Date date, String yearMD, String year, boolean isStartTime);

        @Override
        public void onSelect(String str) {
            Date date = null;
            try {
                // Text longer than seven characters is parsed as yyyy-MM-dd, anything else as
                // yyyy-MM, which is exactly seven characters long; any failure is swallowed and
                // leaves date null.
                date = new SimpleDateFormat(str.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM", Locale.CHINA).parse(str);
            } catch (Exception ignored) {
            }
            // The year is the first four characters when there are at least four, so 至今 (two
            // characters) is passed whole as the year.
            selectResult(date, str, str.length() >= 4 ? str.substring(0, 4) : str, false);
        }
    }

    public interface OnSimpleStringDoubleCallback {
        void onSelect(String selectParent, String selectChild);

        void onConfirm(String selectParent, String selectChild);
    }

    /**
     * Two-column callback that reports positions only; showCompanyScaleDialog calls onConfirm on
     * it with the staff-size and finance-stage positions.
     */
    public interface OnSimpleIntDoubleCallback {
        void onSelect(int parentPos, int childPos);

        void onConfirm(int parentPos, int childPos);
    }

    /**
     * Empty bodies let a caller override only the event it needs.
     */
    public abstract static class OnSimpleIntDoubleAdapter implements OnSimpleIntDoubleCallback {
        @Override
        public void onSelect(int parentPos, int childPos) {

        }

        @Override
        public void onConfirm(int parentPos, int childPos) {

        }
    }

    /**
     * Empty bodies so a subclass can override only onSelect or only onConfirm.
     */
    public abstract static class OnSimpleStringDoubleAdapter implements OnSimpleStringDoubleCallback {
        @Override
        public void onSelect(String selectParent, String selectChild) {

        }

        @Override
        public void onConfirm(String selectParent, String selectChild) {

        }
    }

    /**
     * Used by showSimpleAlertView, which passes the dialog's position and value through unchanged
     * to both methods.
     */
    public interface OnSimpleCallback {
        void onSelect(int position, String showString);

        void onConfirm(int position, String showString);
    }

    public interface OnDoubleCallback {
        void onSelect(int position1, int position2, String leftValue, String rightValue);

        void onConfirm(int position1, int position2, String leftValue, String rightValue);
    }

    /**
     * Empty bodies so a listener given to showDegreeAlertView can handle only confirm or only
     * select events.
     */
    public abstract static class OnDoubleAdapter implements OnDoubleCallback {
        @Override
        public void onSelect(int position1, int position2, String leftValue, String rightValue) {

        }

        @Override
        public void onConfirm(int position1, int position2, String leftValue, String rightValue) {

        }
    }

    /**
     * Keys for chooseDate and judgeDate: TYPE_MONTH parses compact yyyyMM, TYPE_MONTH_2 parses
     * yyyy-MM and TYPE_DAY parses yyyy-MM-dd; callers must pass one of these three.
     */
    public static final String TYPE_MONTH = "month";
    public static final String TYPE_MONTH_2 = "month2";
    public static final String TYPE_DAY = "day";

    /**
     * 日期选择控件
     *
     * @param currentDate 当前日期
     * @param type        按照年月的计算：yyyyMM，还是年月日的计算yyyy-MM-dd
     * @return true表示没问题
     */
    public static boolean chooseDate(String currentDate, String type) {
        // Returns false only when the text parses and lies strictly after the current instant. A
        // month-only value parses to the first day of that month at midnight, so the current month
        // passes; with TYPE_DAY today's date parses to midnight and also passes. Text that fails
        // to parse is logged and treated as acceptable.
        SimpleDateFormat df;
        switch (type) {
            case TYPE_DAY:
                df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case TYPE_MONTH:
                df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                break;
            case TYPE_MONTH_2:
                df = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
            default:
                df = null;
        }
        try {
            Date date = df.parse(currentDate);
            LogUtil.showDebug("----date.after(new Date())-----" + date.after(new Date()));
            //选择的日期大于今天，则不通过
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return true;
    }

    /**
     * 比较两个日期的大小
     *
     * @param earlyTime   之前的时间
     * @param afterTime   之后的时间
     * @param showErrorMsg 需要显示的弹出提示
     * @param type        选择的类型
     */
    public static boolean judgeDate(String earlyTime, String afterTime, String showErrorMsg, String type) {
        // Same check with the error toast always enabled.
        return judgeDate(earlyTime, afterTime, true, showErrorMsg, type);
    }

    /**
     * 比较两个日期的大小
     *
     * @param earlyTime   之前的时间
     * @param afterTime   之后的时间
     * @param needToast    是否需要提示
     * @param showErrorMsg 需要显示的弹出提示
     * @param type        选择的类型
     */
    public static boolean judgeDate(String earlyTime, String afterTime, boolean needToast, String showErrorMsg, String type) {
        // Passes only when earlyTime is strictly before afterTime, or afterTime is exactly 至今.
        // Equal values fail: with TYPE_MONTH_2 the same yyyy-MM on both sides parses to the same
        // instant, before() is false and the toast is shown. A parse failure also falls through to
        // the toast and false.
        SimpleDateFormat sdf1;
        switch (type) {
            case TYPE_DAY:
                sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case TYPE_MONTH:
                sdf1 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                break;
            case TYPE_MONTH_2:
                sdf1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
            default:
                sdf1 = null;
        }

        try {
            //选择至今的情况，则直接判断通过
            if (TextUtils.equals(afterTime, "至今")) {
                return true;
            }
            Date d1 = sdf1.parse(earlyTime);
            Date d2 = sdf1.parse(afterTime);
            if (d1.before(d2)) {
                return true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        if (needToast) {
            ToastUtils.showToastLong(showErrorMsg);
        }
        return false;
    }

    /**
     * 日期选择控件
     *
     * @param currentDate 当前日期
     * @param type        按照年月的计算：yyyyMM，还是年月日的计算yyyy-MM-dd
     * @param afterMonth  相对今天往后的月数
     * @return true表示选择的日期超过今天+afterMonth个月
     */
    public static boolean chooseDate(String currentDate, String type, int afterMonth) {
        // Opposite sense to the two-argument form: true means the date lies beyond the limit and
        // should be rejected, and a parse failure returns false. The limit is now plus afterMonth
        // months via Calendar.add, which keeps the current time of day and clamps the day at a
        // short month's end. For afterMonth 2, a yyyy-MM-dd exactly two months ahead parses to
        // midnight, is before the limit and returns false, while one day later returns true.
        SimpleDateFormat df;
        switch (type) {
            case TYPE_DAY:
                df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case TYPE_MONTH:
                df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                break;
            case TYPE_MONTH_2:
                df = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
            default:
                df = null;
        }
        try {
            Date date = df.parse(currentDate);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, afterMonth);
                Date afterDate = calendar.getTime();

                LogUtil.showDebug("----date.after(afterDate)-----" + date.after(afterDate));

                //选择的日期大于今天+afterMonth个月，则不通过
                if (date.after(afterDate)) {
                    return true;
                }
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * 选择生日日历控件
     *
     * @param title    标题
     * @param context  上下文
     * @param needDay  是否需要显示天数
     * @param callback 回调
     */
    public static void selectBirthdayDialog(Context context, String title, boolean needDay, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int end_year = cal.get(Calendar.YEAR);
        // Years run from 1950 to the current year. chooseDate sees compact yyyyMM or yyyy-MM-dd,
        // while the callback receives yyyy-MM or yyyy-MM-dd.
        AlertViewBirthDay alertViewBirthDay = new AlertViewBirthDay(title, context, 1950, end_year, 45, needDay, new OnConfirmeListener() {
            @Override
            public void result(String time) {
                // The picker text has the form "yyyy年MM月…". Without a day, cutting after 月 and
                // removing both markers gives a compact value, for example "1990年05月" becomes
                // "199005"; with a day, "1990年05月12日" becomes "1990-05-12". A
                // rejected pick returns before the callback is called.
                if (!chooseDate(needDay ? time.replace("年", "-").replace("月", "-").replace("日", "")
                        : time.substring(0, time.indexOf("月") + 1).replace("年", "")
                        .replace("月", ""), needDay ? TYPE_DAY : TYPE_MONTH)) {
                    UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
                    return;
                }

                if (null != callback) {
                    // Without a day, 月 becomes = as a split marker, so everything from 月 onward is
                    // dropped and only yyyy-MM is left.
                    if (!needDay) {
                        try {
                            time = time.replace("年", "-").replace("月", "=").split("=")[0];
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the conversion throws, the exception goes to
                            // BuglyHelper.postException and time keeps its raw picker text, which
                            // still reaches the callback.
                            BuglyHelper.postException(e);
                        }
                    } else {
                        time = time.replace("年", "-").replace("月", "-").replace("日", "");
                    }

                    callback.onSelect(time);
                }
            }
        });
        alertViewBirthDay.show();
    }

    /**
     * 选择生日日历控件
     *
     * @param title    标题
     * @param context  上下文
     * @param needDay  是否需要显示天数
     * @param callback 回调
     */
    public static void showChooseBirthDay(String title, final Context context, boolean needDay, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int end_year = cal.get(Calendar.YEAR);
        AlertViewBirthDay alertViewBirthDay = new AlertViewBirthDay(title, context, 1950, end_year, 45, needDay, new OnConfirmeListener() {
            @Override
            public void result(String time) {
                if (!chooseDate(needDay ? time.replace("年", "-").replace("月", "-").replace("日", "")
                        : time.substring(0, time.indexOf("月") + 1).replace("年", "")
                        .replace("月", ""), needDay ? TYPE_DAY : TYPE_MONTH)) {
                    UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
                    return;
                }

                if (null != callback) {
                    // Unlike selectBirthdayDialog, the month-only result is not cut at 月: every 年
                    // and 月 becomes a dash and 日 is removed, whatever follows.
                    time = time.replace("年", "-").replace("月", "-").replace("日", "");

                    callback.onSelect(time);
                }
            }
        });
        alertViewBirthDay.show();
    }


    /**
     * 选择出生年月日--通过
     *
     * @param title    标题：出生日期/毕业时间
     * @param context  上下文
     * @param needDay  是否需要显示天数
     * @param callback 回调
     */
    public static void showChooseBeginJobDay(String title, final Context context, final boolean needDay, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int end_year = cal.get(Calendar.YEAR);
        // Years start at 1980 instead of 1950 and the fifth constructor argument is 35 rather than
        // 45; the check and conversion match showChooseBirthDay.
        AlertViewBirthDay alertViewBirthDay = new AlertViewBirthDay(title, context, 1980, end_year, 35, needDay, new OnConfirmeListener() {
            @Override
            public void result(String time) {
                if (!chooseDate(needDay ? time.replace("年", "-").replace("月", "-").replace("日", "")
                        : time.substring(0, time.indexOf("月") + 1).replace("年", "")
                        .replace("月", ""), needDay ? TYPE_DAY : TYPE_MONTH)) {
                    UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
                    return;
                }

                if (null != callback) {
                    time = time.replace("年", "-").replace("月", "-").replace("日", "");

                    callback.onSelect(time);
                }
            }
        });
        alertViewBirthDay.show();
    }

    /**
     * 显示时间选择控件===============
     *
     * @param type     标题：选择生日/选择开始工作的时间
     * @param context  上下文
     * @param needDay  是否需要显示天数
     * @param callback SelectCallback
     */
    public static void showChooseDay(String type, final Context context, final boolean needDay, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int end_year = cal.get(Calendar.YEAR);

        // Only the exact title 选择生日 lowers the last selectable year to 18 years before the current
        // one, so the title both labels the dialog and picks the range; any other title keeps the
        // current year as the end.
        if (type.equals("选择生日")) {
            end_year -= 18;
        }
        // The lambda is the dialog's confirm listener and applies the same future-date check as
        // the birthday pickers.
        AlertView alertView = new AlertView(type, context, 1980, end_year, needDay, time -> {
            if (!chooseDate(needDay ? time.replace("年", "-").replace("月", "-").replace("日", "")
                    : time.substring(0, time.indexOf("月") + 1).replace("年", "")
                    .replace("月", ""), needDay ? TYPE_DAY : TYPE_MONTH)) {
                UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
                return;
            }
            if (null != callback) {
                time = time.replace("年", "-").replace("月", "-").replace("日", "");

                callback.onSelect(time);
            }
        });
        alertView.show();
    }


    /**
     * 专用选择时间（可显示今日）================
     *
     * @param title        标题：选择生日/选择开始工作的时间
     * @param context      上下文
     * @param needDay      是否需要显示天数
     * @param canShowToday 是否显示今日
     * @param callback     回调
     */
    public static void showChooseDayZhijin(String title, final Context context, final boolean needDay, boolean canShowToday, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int end_year = cal.get(Calendar.YEAR);

        // canShowToday goes straight to AlertViewWithToday; the pick still passes through the
        // future-date check, which with TYPE_DAY accepts today because it parses to midnight.
        AlertViewWithToday alertView = new AlertViewWithToday(title, context, 1980, end_year, needDay, canShowToday, time -> {
            if (!chooseDate(needDay ? time.replace("年", "-").replace("月", "-").replace("日", "")
                    : time.substring(0, time.indexOf("月") + 1).replace("年", "")
                    .replace("月", ""), needDay ? TYPE_DAY : TYPE_MONTH)) {
                UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
                return;
            }

            if (null != callback) {
                time = time.replace("年", "-").replace("月", "-").replace("日", "");

                callback.onSelect(time);
            }
        });
        alertView.show();
    }

    /**
     * 选择简历时间
     * 选择毕业时间
     * 相差2个月之内
     *
     * @param title    标题
     * @param context  上下文
     * @param needDay  是否需要显示天数
     * @param callback 回调
     */
    public static void showChooseDate(String title, final Context context, final boolean needDay, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int now_year = cal.get(Calendar.YEAR);
        // Years run from 1970 to fifty years after the current year; now_year - 1970 is the
        // current year's offset from 1970 and is the dialog's fifth argument.
        cal.add(Calendar.YEAR, 50);
        int end_year = cal.get(Calendar.YEAR);

        AlertViewBirthDay alertViewBirthDay = new AlertViewBirthDay(title, context, 1970, end_year, now_year - 1970, needDay, new OnConfirmeListener() {
            @Override
            public void result(String time) {
                // With a day, the text is cut after 日 and converted to dashes, for example
                // "2024年03月15日" becomes "2024-03-15". Without a day, "2024年03月" becomes "202403".
                String currentTime = needDay ? time.substring(0, time.indexOf("日") + 1).replace("年", "-").replace("月", "-")
                        .replace("日", "") : time.substring(0, time.indexOf("月") + 1).replace("年", "").replace("月", "");
                // Here a true result from the two-argument chooseDate means the pick is not in the
                // future, so it is rejected. With the next check, the accepted window is strictly
                // after now and no later than now plus two months. Today's date at midnight and,
                // in month mode, the current month's first day are before now and so are rejected.
                if (chooseDate(currentTime, needDay ? TYPE_DAY : TYPE_MONTH)) {
                    UtilCWifi.showToast(context, "选择的日期小于今天，请重新选择");
                    return;
                }
                //判断是否大于2个月
                if (chooseDate(currentTime, needDay ? TYPE_DAY : TYPE_MONTH, 2)) {
                    UtilCWifi.showToast(context, "选择的日期相较于今天超过两个月，请重新选择");
                    return;
                }
                if (null != callback) {
                    // The callback gets the full picker text converted to dashes, not currentTime,
                    // which was cut at 日 or 月 only for the checks.
                    time = time.replace("年", "-").replace("月", "-").replace("日", "");

                    callback.onSelect(time);
                }
            }
        });
        alertViewBirthDay.show();

    }

    /**
     * 显示结束时间===============
     *
     * @param context  上下文
     * @param calendar
     * @param isOffset 是否偏移
     * @param callback SelectCallback
     */
    public static void showEndTime(Context context, Calendar calendar, boolean isOffset, int defaultEndMonth, int defaultEndDay, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int theYear = cal.get(Calendar.YEAR);
        // Despite its name, theMonth holds the year of the given calendar and becomes the picker's
        // begin year. With isOffset, count is the current year minus that year, for example 2 when
        // the calendar is two years back; without it count is 0.
        int theMonth = calendar.get(Calendar.YEAR);
        // By position, defaultYearValue and defaultMonth get 0, defaultEndMonth fills
        // defaultDayValue and defaultEndDay fills defaultDateValue.
        showDateRangePicker(context, "举办结束时间", theMonth, isOffset ? (theYear - theMonth) : 0, 0, 0, defaultEndMonth, defaultEndDay, callback);
    }

    /**
     * 显示开始时间===============
     *
     * @param context    上下文
     * @param beginTimeY 获取开始时间的年份
     * @param callback   SelectCallback
     */
    public static void showBeginTime(Context context, String beginTimeY, SelectCallback callback) {
        // When this yields null, theDate keeps the current date and time.
        Date selectDate = DateUtil.parseDateStrYmd(beginTimeY);

        Calendar theDate = Calendar.getInstance(Locale.CHINA);
        if (selectDate != null) {
            theDate.setTime(selectDate);
        }

        // Offset of the year from 1980: a year of 1980 gives 0, a year of 1980 plus N gives N.
        int theYear = theDate.get(Calendar.YEAR) - 1980;

        // By position, count gets that offset, defaultYearValue the 0-based month (0 for January),
        // defaultMonth the day of month minus 1, and defaultDayValue and defaultDateValue both get
        // 1.
        showDateRangePicker(context, "举办开始时间", 1980, theYear, theDate.get(Calendar.MONTH), theDate.get(Calendar.DAY_OF_MONTH) - 1, 1, 1, callback);
    }

    /**
     * 日期选择器并检验当前选择的时间
     *
     * @param context          上下文
     * @param alterTitle       标题
     * @param beginYear        开始年份
     * @param count            总共的年份范围
     * @param defaultYearValue 默认年份，
     * @param defaultMonth     默认月份，
     * @param defaultDayValue  默认天数，
     * @param callback         回调
     */
    private static void showDateRangePicker(Context context, String alterTitle,
                                            int beginYear, int count, int defaultYearValue,
                                            int defaultMonth, int defaultDayValue,
                                            int defaultDateValue, SelectCallback callback) {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);

        // currentYear is passed besides beginYear and count, so the dialog gets both the start
        // year and the current year.
        AlertViewByDay alertViewByDay = new AlertViewByDay(context, alterTitle, beginYear,
                currentYear, count, defaultYearValue, defaultMonth, defaultDayValue,
                defaultDateValue, new OnConfirmeListener() {
            @Override
            public void result(String time) {
                if (!chooseDate(time.substring(0, time.indexOf("月") + 1).replace("年", "")
                        .replace("月", ""), TYPE_DAY)) {
                    UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
                    return;
                }

                if (null != callback) {
                    // 年 and 月 become dashes and 日 is dropped, so a full day text reaches the
                    // callback as yyyy-MM-dd.
                    time = time.replace("年", "-").replace("月", "-").replace("日", "");
                    callback.onSelect(time);
                }
            }
        });
        alertViewByDay.show();
    }

    /**
     * showAlert选择对话框，主要用于性别等简单的数据
     *
     * @param activity    上下文
     * @param alertTitle  提示的标题
     * @param items       列表
     * @param selectIndex 选中的位置
     * @param onConfirm   回调
     */
    public static void showSimpleAlertView(Activity activity, String alertTitle, final List<String> items, int selectIndex, final OnSimpleCallback onConfirm) {
        // Both the select and confirm events pass position and value through unchanged; a null
        // OnSimpleCallback leaves the dialog working but reports nothing.
        new SimpleAlertView(activity, alertTitle, items, selectIndex, new SimpleAlertView.OnConfirmListener() {
            @Override
            public void onConfirm(int position, String value) {
                if (onConfirm != null) {
                    onConfirm.onConfirm(position, value);
                }
            }

            @Override
            public void onSelect(int position, String value) {
                if (onConfirm != null) {
                    onConfirm.onSelect(position, value);
                }
            }
        }).show();
    }

    /**
     * showAlert选择对话框，提供两个列表选择
     *
     * @param activity    上下文
     * @param alertTitle  提示的标题
     * @param itemListLeft    列表左侧
     * @param itemListRight   列表右侧
     * @param selectIndexLeft    左侧主菜单选中
     * @param selectIndexRight   右侧子菜单选中
     * @param onConfirmListener 回调
     */
    public static void showDegreeAlertView(   Activity activity, String alertTitle,
                                              List<String> itemListLeft, List<String> itemListRight,
                                              int selectIndexLeft, int selectIndexRight,
                                              final OnDoubleCallback onConfirmListener) {
        // Forwards the left and right positions and values for both select and confirm events,
        // skipping a null listener.
        new DegreeDoubleColumnAlertView(activity, alertTitle, itemListLeft, itemListRight,
                selectIndexLeft, selectIndexRight, new DegreeDoubleColumnAlertView.OnConfirmListener() {
            @Override
            public void onConfirm(int parentPos, int childPos, String valueSelectLeft, String valueSelectRight) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(parentPos, childPos, valueSelectLeft, valueSelectRight);
                }
            }

            @Override
            public void onSelect(int parentPos, int childPos, String valueSelectLeft, String valueSelectRight) {
                if (onConfirmListener != null) {
                    onConfirmListener.onSelect(parentPos, childPos, valueSelectLeft, valueSelectRight);
                }
            }
        }).show();
    }


    /**
     * 显示公司规模和融资阶段
     *
     * @param context
     * @param staffNumList
     * @param financeStageList
     * @param onConfirmListener
     */
    public static void showCompanyScaleDialog(Context context, ArrayList<GetEnterpriseBaseAppBean.Scale> staffNumList,
                                              ArrayList<GetEnterpriseBaseAppBean.Capital> financeStageList,
                                              final OnSimpleIntDoubleCallback onConfirmListener) {
        // Without a staff list no dialog opens.
        if (staffNumList == null) {
            return;
        }

        // Names are added in list order, so a position reported by the dialog indexes the same
        // element in staffNumList or financeStageList.
        ArrayList<String> list_left = new ArrayList<>();
        for (GetEnterpriseBaseAppBean.Scale scale : staffNumList) {
            list_left.add(scale.getName());
        }

        ArrayList<String> list_right = new ArrayList<>();
        for (GetEnterpriseBaseAppBean.Capital leadGroup : financeStageList) {
            list_right.add(leadGroup.getName());
        }

        // Both columns need at least one entry; otherwise the method returns without showing
        // anything.
        if (list_left.isEmpty() || list_right.isEmpty()) {
            return;
        }

        // Only the two positions reach the listener; the picked names are dropped and onSelect is
        // never called from here.
        CompanySizeAlertView dialog1 = new CompanySizeAlertView(context, list_left, list_right, (position1, value1, position2, value2) -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(position1, position2);
            }
        });

        dialog1.show();
    }

    /**
     * 【实习】丧心病狂的开始时间选择器【原生】
     * @param context    上下文
     * @param alertTitle 提示的标题
     * @param beginYear 年起始
     * @param beginMonth 月起始
     * @param currentParentSelectedPos 默认选中的年
     * @param currentChildSelectedPos  默认选中的月份
     * @param onConfirm  回调
     */
    public static void showExpPeriodStartingAlertView(Context context, String alertTitle,
                                                      final int beginYear, final int beginMonth,
                                                      final int currentParentSelectedPos, final int currentChildSelectedPos,
                                                      final SelectCallback onConfirm) {

        DamnExpPeriodYmStartingAlertView dialog = new DamnExpPeriodYmStartingAlertView(context, alertTitle,
                beginYear, beginMonth, currentParentSelectedPos, currentChildSelectedPos,
                (valueSelectLeft, valueCenter) -> {
                    // A one-digit month is zero-padded: year yyyy with center 3 gives yyyy-03,
                    // while a two-digit center such as 11 is used as is.
                    if (null != onConfirm) {
                        //大于10月的不加0
                        if (valueCenter.length() == 1)
                            onConfirm.onSelect(valueSelectLeft + "-" + "0" + valueCenter);
                        else {
                            onConfirm.onSelect(valueSelectLeft + "-" + valueCenter);
                        }
                    }

                });

        dialog.show();
    }

    /**
     * 【实习】开始时间选择器，默认选中传入的时间
     * @param context    上下文
     * @param alertTitle 提示的标题
     * @param beginYear 年起始
     * @param beginMonth 月起始
     * @param needNextStep 默认选中的年月是否偏移1个月
     * @param selectDateStr 默认选中的时间，为空时使用起始年月
     * @param onConfirm  回调
     */
    public static void showExpPeriodStartingAlertView(Context context, String alertTitle,
                                                      final int beginYear, final int beginMonth,
                                                      final boolean needNextStep, String selectDateStr,
                                                      final SelectCallback onConfirm) {
        // When selectDateStr does not yield a date, the begin year and month become the default
        // selection.
        Date selectDate = DateUtil.yearMonthToDate(selectDateStr);
        int currentParentSelectedPos;
        int currentChildSelectedPos;
        if (selectDate != null) {
            Calendar selectCal = Calendar.getInstance();
            selectCal.setTime(selectDate);
            // Calendar.MONTH is 0-based, so the default month here runs from 0 to 11.
            currentParentSelectedPos = selectCal.get(Calendar.YEAR);
            currentChildSelectedPos = selectCal.get(Calendar.MONTH);
        } else {
            currentParentSelectedPos = beginYear;
            currentChildSelectedPos = beginMonth;
        }
        // Moves the default one month forward with rollover: month 11 becomes month 0 of the next
        // year, any other month just increments.
        if (needNextStep) {
            if (currentChildSelectedPos < 11) {
                currentChildSelectedPos++;
            } else {
                currentParentSelectedPos++;
                currentChildSelectedPos = 0;
            }
        }

        // beginYear and beginMonth go to the dialog unchanged; only the default selection was
        // derived above, and the result is padded as in the other overload.
        DamnExpPeriodYmStartingAlertView dialog = new DamnExpPeriodYmStartingAlertView(context, alertTitle,
                beginYear, beginMonth, currentParentSelectedPos, currentChildSelectedPos,
                (valueSelectLeft, valueCenter) -> {
                    if (null != onConfirm) {
                        //大于10月的不加0
                        if (valueCenter.length() == 1) {
                            onConfirm.onSelect(valueSelectLeft + "-" + "0" + valueCenter);
                        } else {
                            onConfirm.onSelect(valueSelectLeft + "-" + valueCenter);
                        }
                    }
                });

        dialog.show();
    }

    /**
     * 【实习】丧心病狂的结束年月选择器【依存开始时间】
     * @param context    上下文
     * @param alertTitle 提示的标题
     * @param needNextStep 为true时，默认选中的年月自动偏移1个月
     * @param beginTimeStr 根据起始时间获得选择结束时间
     * @param onConfirm  回调
     */
    public static void showExpPeriodEndingAlertView(Context context, String alertTitle,
                                                    final boolean needNextStep,
                                                    String beginTimeStr,
                                                    final SelectCallback onConfirm) {
        // Without a parseable begin time no dialog opens and the callback is never called.
        Date beginTime = DateUtil.yearMonthToDate(beginTimeStr);
        if (beginTime == null) {
            return;
        }
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTime(beginTime);

        // The begin year and 0-based month serve both as the dialog's start values and its default
        // selection; needNextStep shifts both one month, wrapping month 11 to month 0 of the next
        // year.
        int currentParentSelectedPos = beginCal.get(Calendar.YEAR);
        int currentChildSelectedPos = beginCal.get(Calendar.MONTH);
        if (needNextStep){
            if (currentChildSelectedPos < 11){
                currentChildSelectedPos++;
            }else{
                currentChildSelectedPos = 0;
                currentParentSelectedPos++;
            }
        }

        DamnExpPeriodYmEndingAlertView dialog = new DamnExpPeriodYmEndingAlertView(context, alertTitle,
                currentParentSelectedPos, currentChildSelectedPos,
                currentParentSelectedPos, currentChildSelectedPos,
                (valueSelectLeft, valueCenter) -> {
                    if (null != onConfirm) {
                        // 至今 is passed on alone, without a month; judgeDate accepts it as an end
                        // value and ChooseSelectCallback yields a null date for it.
                        if (TextUtils.equals(valueSelectLeft, "至今")) {
                            onConfirm.onSelect(valueSelectLeft);
                        } else {
                            //大于10月的不加0
                            if (valueCenter.length() == 1) {
                                onConfirm.onSelect(valueSelectLeft + "-" + "0" + valueCenter);
                            } else {
                                onConfirm.onSelect(valueSelectLeft + "-" + valueCenter);
                            }
                        }
                    }
                });

        dialog.show();
    }



    /**
     * 根据开始时间获得【实习】结束时间选择器
     * @param context    上下文
     * @param alertTitle 提示的标题
     * @param beginTimeStr 开始时间
     * @param selectTimeStr  选中的结束时间
     * @param onConfirm  回调
     */
    public static void showExpPeriodEndingAlertView(Context context, String alertTitle, final String beginTimeStr,
                                                    final String selectTimeStr,
                                                    final SelectCallback onConfirm) {
        // Returns without a dialog when the begin time cannot be parsed.
        Date beginTime = DateUtil.yearMonthToDate(beginTimeStr);
        if (beginTime == null) {
            return;
        }
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTime(beginTime);

        // The start is always one month after the begin time; a begin month of 11 rolls over to
        // month 0 of the next year.
        int startSelectYear = beginCal.get(Calendar.YEAR);
        int startSelectMonth = beginCal.get(Calendar.MONTH);
        if (startSelectMonth < 11) {
            startSelectMonth++;
        } else {
            startSelectMonth = 0;
            startSelectYear++;
        }

        // When the current end is 至今, the dialog gets fixed default values instead of a parsed
        // date; both branches format the result the same way.
        if (TextUtils.equals(selectTimeStr, "至今")) {
            DamnExpPeriodYmEndingAlertView dialog = new DamnExpPeriodYmEndingAlertView(context, alertTitle,
                    startSelectYear, startSelectMonth, -10000, 0,
                    (valueSelectLeft, valueCenter) -> {
                        if (null != onConfirm) {
                            if (TextUtils.equals(valueSelectLeft, "至今")) {
                                onConfirm.onSelect(valueSelectLeft);
                            } else {
                                //大于10月的不加0
                                if (valueCenter.length() == 1) {
                                    onConfirm.onSelect(valueSelectLeft + "-" + "0" + valueCenter);
                                } else {
                                    onConfirm.onSelect(valueSelectLeft + "-" + valueCenter);
                                }
                            }
                        }
                    });

            dialog.show();
        } else {
            Date date = DateUtil.yearMonthToDate(selectTimeStr);
            Calendar cal = Calendar.getInstance();
            if (date != null) {
                cal.setTime(date);
            } else {
                // If selectTimeStr does not parse, the default falls back to the first day of the
                // start month, so the picker opens at the start values.
                cal.set(startSelectYear, startSelectMonth, 1);
            }

            int defaultSelectYear = cal.get(Calendar.YEAR);
            int defaultSelectMonth = cal.get(Calendar.MONTH);

            DamnExpPeriodYmEndingAlertView dialog = new DamnExpPeriodYmEndingAlertView(context, alertTitle,
                    startSelectYear, startSelectMonth, defaultSelectYear, defaultSelectMonth,
                    (valueSelectLeft, valueCenter) -> {
                        if (null != onConfirm) {
                            if (TextUtils.equals(valueSelectLeft, "至今")) {
                                onConfirm.onSelect(valueSelectLeft);
                            } else {
                                //大于10月的不加0
                                if (valueCenter.length() == 1) {
                                    onConfirm.onSelect(valueSelectLeft + "-" + "0" + valueCenter);
                                } else {
                                    onConfirm.onSelect(valueSelectLeft + "-" + valueCenter);
                                }
                            }
                        }

                    });

            dialog.show();
        }

    }

    /**
     * 【实习】时间选择器
     * @param context
     * @param onConfirm
     */
    public static void showLiveTimeDialog(Context context, String title, String currentTimeRangeSelect, DamnSalaryAlertView.OnLiveTimeListener onConfirm) {
        // Forwards the dialog's title and time to the caller's listener, whose type comes from
        // DamnSalaryAlertView; with a null listener the dialog still opens but nothing is
        // reported.
        DamnLiveTimeAlertView dialog = new DamnLiveTimeAlertView(context, title, currentTimeRangeSelect,
                (currentTitle, time) -> {
                    if (null != onConfirm) {
                        onConfirm.result(currentTitle, time);
                    }
                });

        dialog.show();
    }




    /**
     * 在校时间选择器
     * @param alertTitle
     * @param context
     * @param snapPosition   未使用
     * @param onConfirm      回调
     */
    public static void showSchoolPeriod(String alertTitle, Context context, int snapPosition,
                                        final DamnSalaryAlertView.OnSelectedListener onConfirm) {
        // snapPosition is not handed to the dialog; only the title, context and a forwarding
        // listener are, and a null listener is skipped.
        DamnSchoolPeriodAlertView dialog = new DamnSchoolPeriodAlertView(alertTitle, context,
                (currentTitle, valueCenter) -> {
                    if (null != onConfirm) {
                        onConfirm.result(currentTitle, valueCenter);
                    }
                });

        dialog.show();
    }

}
