/*
 * Serializable holder for six lists of filter options (degree, nature, profession, salary, scale
 * and work time), each typed to the matching JobFilterConditionBean element class. It has only
 * getters and setters and no logic. Lists are stored and returned as the same references, and any
 * of them is null until its setter is called.
 */
package cn.telveza.recruit.filter.filter;

import cn.telveza.recruit.bean.job.JobFilterConditionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance succeeds only if every element type in the lists is serializable as
 * well.
 */
public class MultiFilterBean implements Serializable {

    /**
     * 学历
     */
    private List<JobFilterConditionBean.DataBean.DegreeListBean> DegreeList;
    /**
     * 性质
     */
    private List<JobFilterConditionBean.NatureBean> Nature;
    /**
     * 行业
     */
    private List<JobFilterConditionBean.ProfessionBean> Profession;
    /**
     * 薪资范围
     */
    private List<JobFilterConditionBean.DataBean.SalaryBean> Salary;
    /**
     * 规模
     */
    private List<JobFilterConditionBean.DataBean.ScaleBean> Scale;
    /**
     * 工作时间
     */
    private List<JobFilterConditionBean.DataBean.WorkTimeBean> WorkTime;

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this bean too.
     */
    public List<JobFilterConditionBean.DataBean.DegreeListBean> getDegreeList() {
        return DegreeList;
    }

    public List<JobFilterConditionBean.NatureBean> getNature() {
        return Nature;
    }

    public List<JobFilterConditionBean.ProfessionBean> getProfession() {
        return Profession;
    }

    public List<JobFilterConditionBean.DataBean.SalaryBean> getSalary() {
        return Salary;
    }

    public List<JobFilterConditionBean.DataBean.ScaleBean> getScale() {
        return Scale;
    }

    public List<JobFilterConditionBean.DataBean.WorkTimeBean> getWorkTime() {
        return WorkTime;
    }

    /**
     * Stores the given reference, null included, replacing the previous list without copying.
     */
    public void setDegreeList(List<JobFilterConditionBean.DataBean.DegreeListBean> degreeList) {
        DegreeList = degreeList;
    }

    public void setNature(List<JobFilterConditionBean.NatureBean> nature) {
        Nature = nature;
    }

    public void setProfession(List<JobFilterConditionBean.ProfessionBean> profession) {
        Profession = profession;
    }

    public void setSalary(List<JobFilterConditionBean.DataBean.SalaryBean> salary) {
        Salary = salary;
    }

    public void setScale(List<JobFilterConditionBean.DataBean.ScaleBean> scale) {
        Scale = scale;
    }

    public void setWorkTime(List<JobFilterConditionBean.DataBean.WorkTimeBean> workTime) {
        WorkTime = workTime;
    }
}
