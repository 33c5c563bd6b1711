/*
 * Response bean that carries a list of strings in its Data field, alongside whatever BaseBean
 * holds.
 */
package cn.telveza.recruit.ui.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.util.List;

public class ActivityCircleSubjectBean extends BaseBean {

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> data) {
        Data = data;
    }
}
