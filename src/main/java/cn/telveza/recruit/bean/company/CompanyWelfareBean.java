/*
 * Holds a list of welfare options, each an ID string and a name string in the nested serializable
 * DataBean, under the Data field that this subclass adds to BaseBean.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业--下拉--福利
 */
public class CompanyWelfareBean extends BaseBean {

    /**
     * Null until setData runs; the list is kept by reference as passed, so later changes the
     * caller makes to it show through getData.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String WelfareID;
        private String WelfareName;

        public String getWelfareID() {
            return WelfareID;
        }

        public String getWelfareName() {
            return WelfareName;
        }

        public void setWelfareID(String WelfareID) {
            this.WelfareID = WelfareID;
        }

        public void setWelfareName(String WelfareName) {
            this.WelfareName = WelfareName;
        }
    }
}
