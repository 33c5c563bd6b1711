/*
 * Holds a list of strings under Data, alongside whatever BaseBean carries.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.util.List;

public class CircleRetrievalAssociationBean extends BaseBean {

    /**
     * Stays null until setData runs; the setter stores the given list itself, not a copy.
     */
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }

}
