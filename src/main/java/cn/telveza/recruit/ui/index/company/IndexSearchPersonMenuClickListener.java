/*
 * Turns picks in the person-search drop-down menu into entries of the activity's shared
 * requestParams map. Each callback casts its Object argument to the matching filter bean and
 * stores or removes keys such as Sex, MinAge and MaxAge. Only onMultiChoose, onWorkExpChoose and
 * onDegreeChoose then call personSearchFragment.search. Values set by the other callbacks stay
 * staged in the map until one of those three runs. resetParam clears a single key on request.
 */
package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.complexmenu.findperson.SelectPersonMenuView;

class IndexSearchPersonMenuClickListener implements SelectPersonMenuView.OnMenuClickListener {
    final IndexSearchPersonActivity activity;

    IndexSearchPersonMenuClickListener(IndexSearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApplyStatus(Object data) {
        // Unlike the work-experience and degree handlers, this assumes a non-null bean. The
        // getValue() result is stored as it is, without converting it to text.
        final CompanyPersonFillterBean.DataBean.ValueBean dataBean = (CompanyPersonFillterBean.DataBean.ValueBean) data;
        activity.requestParams.put("ApplyStatus", dataBean.getValue());
    }

    @Override
    public void onMultiChoose() {
        activity.personSearchFragment.search(activity.requestParams);
    }

    @Override
    public void onWorkExpChoose(Object bean) {
        final CompanyPersonFillterBean.DataBean.ValueBean valueBean = (CompanyPersonFillterBean.DataBean.ValueBean) bean;
        // A null bean means the option was cleared, so the key is removed rather than sent empty.
        // Otherwise the value is stored as text, so a value of 3 becomes "3".
        if (valueBean != null)
            activity.requestParams.put("WorkTime", valueBean.getValue() + "");
        else
            activity.requestParams.remove("WorkTime");
        activity.personSearchFragment.search(activity.requestParams);
    }

    /**
     * 绑定薪资参数
     */
    @Override
    public void onSalary(Object data) {
        // Both bounds come from one bean and no search runs here. They take effect with the next
        // search call made from this listener.
        final CompanyPersonFillterBean.DataBean.SalaryBean salaryBean = (CompanyPersonFillterBean.DataBean.SalaryBean) data;
        activity.requestParams.put("MinSalary", salaryBean.getMinSalary());
        activity.requestParams.put("MaxSalary", salaryBean.getMaxSalary());
    }

    @Override
    public void onSexChoose(Object data) {
        final CompanyPersonFillterBean.DataBean.ValueBean dataBean = (CompanyPersonFillterBean.DataBean.ValueBean) data;
        activity.requestParams.put("Sex", dataBean.getValue());
    }

    /**
     * 绑定学历参数
     */
    @Override
    public void onDegreeChoose(Object data) {
        if (data != null) {
            CompanyPersonFillterBean.DataBean.ValueBean dataBean = (CompanyPersonFillterBean.DataBean.ValueBean) data;
            activity.requestParams.put("DegreeLevel", dataBean.getValue() + "");
        } else {
            activity.requestParams.remove("DegreeLevel");
        }
        activity.personSearchFragment.search(activity.requestParams);
    }

    /**
     * 绑定年龄参数
     */
    @Override
    public void onAgeChoose(Object data) {
        // Like salary, the two age bounds are only staged. The bean must be non-null, since its
        // getters are called directly.
        final CompanyPersonFillterBean.DataBean.AgeBean dataBean = (CompanyPersonFillterBean.DataBean.AgeBean) data;
        activity.requestParams.put("MinAge", dataBean.getMinAge());
        activity.requestParams.put("MaxAge", dataBean.getMaxAge());

    }

    @Override
    public void onUpdateTime(Object data) {
        final CompanyPersonFillterBean.DataBean.ValueBean dataBean = (CompanyPersonFillterBean.DataBean.ValueBean) data;
        activity.requestParams.put("UpdateTime", dataBean.getValue());
    }

    @Override
    public void onMoreChoose(Object data) {

    }

    @Override
    public void resetParam(String key) {
        // Removing the key drops that filter entirely from the next search, rather than sending an
        // empty value.
        activity.requestParams.remove(key);
    }
}
