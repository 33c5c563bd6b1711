/*
 * Serializable record of the four filter picks, each kept as the chosen bean plus its list index;
 * it comes in through the arguments and goes back as the activity result.
 */
package cn.telveza.recruit.filter.filter2;

import cn.telveza.recruit.filter.filter.NameValueBean;

import java.io.Serializable;

public class MultiFilterParamHolder2 implements Serializable {
    public MultiFilterBean2.SalaryBean salary;
    public NameValueBean workNature;
    public NameValueBean degree;
    public NameValueBean workExp;
    /**
     * -1 means nothing is chosen; clear restores these same defaults.
     */
    public int salaryIndex = -1;
    public int workNatureIndex = -1;
    public int degreeIndex = -1;
    public int workExpIndex = -1;

    public void clear() {
        workNature = null;
        salary = null;
        degree = null;
        workExp = null;
        salaryIndex = -1;
        workNatureIndex = -1;
        degreeIndex = -1;
        workExpIndex = -1;
    }

}
