/*
 * Holds a list of option entries on top of the BaseBean fields, each entry pairing an option name
 * with its explanation text; callers fill the list through setData and read it back through
 * getData.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ReportResultBean extends BaseBean {
    /**
     * Null until setData is called, and the list is kept by reference rather than copied here.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String OptionExplain;
        private String OptionName;

        public String getOptionExplain() {
            return OptionExplain;
        }

        public void setOptionExplain(String OptionExplain) {
            this.OptionExplain = OptionExplain;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setOptionName(String OptionName) {
            this.OptionName = OptionName;
        }
    }
}
