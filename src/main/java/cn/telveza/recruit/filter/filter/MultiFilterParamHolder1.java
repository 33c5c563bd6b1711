/*
 * Serializable state of the filter panel: the chosen item of each of five menus, the search text,
 * and each menu's chosen position, where -1 means nothing is chosen. clear() returns every field
 * to that starting state.
 */
package cn.telveza.recruit.filter.filter;

import cn.telveza.recruit.bean.job.JobFilterConditionBean;

import java.io.Serializable;

public class MultiFilterParamHolder1 implements Serializable {
    public JobFilterConditionBean.ProfessionBean Industry;

    public JobFilterConditionBean.NatureBean Nature;
    public JobFilterConditionBean.DataBean.ScaleBean Scale;
    public JobFilterConditionBean.DataBean.SalaryBean Salary;
    public JobFilterConditionBean.DataBean.TimeSearchTypeBean TimeSearchType;

    public String searchText;
    /**
     * Indexes are positions in a menu's current list, not ids; for industry, MultiFilterFragment
     * stores 11 for its appended "all" entry.
     */
    public int industryIndex = -1;
    public int natureIndex = -1;
    public int scaleIndex = -1;
    public int salaryIndex = -1;
    public int timeSearchTypeIndex = -1;

    public void clear() {
        Industry = null;
        Nature = null;
        Scale = null;
        Salary = null;
        TimeSearchType = null;
        searchText = null;
        industryIndex = -1;
        natureIndex = -1;
        scaleIndex = -1;
        salaryIndex = -1;
        timeSearchTypeIndex = -1;
    }

}
