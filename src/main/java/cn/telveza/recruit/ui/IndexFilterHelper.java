/*
 * Stores home-screen filter selections as twelve int fields, where -1 means no choice, and counts,
 * resets or copies them. clearCompanyFilterKey clears the first eight fields together and
 * clearNormalFilterKey clears the last four, while chooseNum and reBuild walk all twelve. Because
 * the class is Serializable, an instance's field values can be written out and read back. The
 * static salary table is not part of that state.
 */
package cn.telveza.recruit.ui;

import java.io.Serializable;

public class IndexFilterHelper implements Serializable {

    public interface OldDataListener {
        void onOldDataExist(Object oldData);
    }

    /**
     * Thirty-three string amounts: 0, then 1000 to 20000 in steps of 1000, then 25000 to 75000 in
     * steps of 5000, then 0 again as the last entry.
     */
    public static final String[] SALARY_NUMBER_ARRAY = {"0", "1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "11000"
            , "12000", "13000", "14000", "15000", "16000", "17000", "18000", "19000", "20000", "25000", "30000", "35000", "40000", "45000", "50000", "55000", "60000"
            , "65000", "70000", "75000", "0"};

    public int HOME_FILTER_WORK_TIME = -1;
    public int HOME_FILTER_DEGREE_LEVEL = -1;//学历
    public int HOME_FILTER_AGE = -1;//年龄, -1为不限
    public int HOME_FILTER_SEX = -1;//-1不限
    public int HOME_FILTER_UPDATE_TIME = -1;//更新时间, -1为不限
    public int HOME_FILTER_APPLY_STATUS = -1;//-1不限
    public int HOME_FILTER_MIN_SALARY_STATUS = -1;//最低工资选项的选择位置
    public int HOME_FILTER_MAX_SALARY_STATUS = -1;//最高工资选项的选择位置

    public int HOME_FILTER_EXPERIENCE = -1;//经验
    public int HOME_FILTER_DEGREE = -1;//学历
    public int HOME_FILTER_SALARY = -1;//工资选择
    public int HOME_FILTER_SCALE = -1;//公司规模


    /**
     * Reads the argument's fields rather than this instance's, so a.chooseNum(b) counts b. Any
     * value other than -1, including 0, counts as one selection: AGE = 2 and SCALE = 0 with the
     * rest at -1 gives 2.
     */
    public int chooseNum(IndexFilterHelper filterHelper) {
        int result = 0;
        if (filterHelper.HOME_FILTER_WORK_TIME != -1) result++;
        if (filterHelper.HOME_FILTER_DEGREE_LEVEL != -1) result++;
        if (filterHelper.HOME_FILTER_AGE != -1) result++;
        if (filterHelper.HOME_FILTER_SEX != -1) result++;
        if (filterHelper.HOME_FILTER_UPDATE_TIME != -1) result++;
        if (filterHelper.HOME_FILTER_APPLY_STATUS != -1) result++;
        if (filterHelper.HOME_FILTER_MIN_SALARY_STATUS	 != -1) result++;
        if (filterHelper.HOME_FILTER_MAX_SALARY_STATUS != -1) result++;
        if (filterHelper.HOME_FILTER_EXPERIENCE != -1) result++;
        if (filterHelper.HOME_FILTER_DEGREE != -1) result++;
        if (filterHelper.HOME_FILTER_SALARY != -1) result++;
        if (filterHelper.HOME_FILTER_SCALE != -1) result++;
        return result;
    }

    /**
     * 重置企业招聘筛选条件
     */
    public void clearCompanyFilterKey() {
        HOME_FILTER_WORK_TIME = -1;
        HOME_FILTER_DEGREE_LEVEL = -1;
        HOME_FILTER_AGE = -1;
        HOME_FILTER_SEX = -1;
        HOME_FILTER_UPDATE_TIME = -1;
        HOME_FILTER_APPLY_STATUS = -1;
        HOME_FILTER_MIN_SALARY_STATUS = -1;
        HOME_FILTER_MAX_SALARY_STATUS = -1;
    }

    /**
     * 重置个人求职筛选条件
     */
    public void clearNormalFilterKey() {
        HOME_FILTER_EXPERIENCE = -1;
        HOME_FILTER_DEGREE = -1;
        HOME_FILTER_SALARY = -1;
        HOME_FILTER_SCALE = -1;
    }

    /**
     * Overwrites every field of both the company and personal groups with the argument's values. A
     * null argument throws NullPointerException on the first read.
     */
    public void reBuild(IndexFilterHelper filterHelper) {
        HOME_FILTER_WORK_TIME = filterHelper.HOME_FILTER_WORK_TIME;
        HOME_FILTER_DEGREE_LEVEL = filterHelper.HOME_FILTER_DEGREE_LEVEL;
        HOME_FILTER_AGE = filterHelper.HOME_FILTER_AGE;
        HOME_FILTER_SEX = filterHelper.HOME_FILTER_SEX;
        HOME_FILTER_UPDATE_TIME = filterHelper.HOME_FILTER_UPDATE_TIME;
        HOME_FILTER_APPLY_STATUS = filterHelper.HOME_FILTER_APPLY_STATUS;
        HOME_FILTER_MIN_SALARY_STATUS	 = filterHelper.HOME_FILTER_MIN_SALARY_STATUS	;
        HOME_FILTER_MAX_SALARY_STATUS = filterHelper.HOME_FILTER_MAX_SALARY_STATUS;
        HOME_FILTER_EXPERIENCE = filterHelper.HOME_FILTER_EXPERIENCE;
        HOME_FILTER_DEGREE = filterHelper.HOME_FILTER_DEGREE;
        HOME_FILTER_SALARY = filterHelper.HOME_FILTER_SALARY;
        HOME_FILTER_SCALE = filterHelper.HOME_FILTER_SCALE;
    }
}
