/*
 * Carries a plain list of strings alongside the BaseBean fields, stored and returned as one list
 * reference.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.util.List;

public class SearchHotBean extends BaseBean{

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }

}
