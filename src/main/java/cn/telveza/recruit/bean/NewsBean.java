/*
 * Holds a list of news entries on top of BaseBean, each entry being just an ID string and a title.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * Both values are unchecked strings, so an entry that never had either set reads null.
         */
        private String PK_AID;
        private String Title;

        public String getPK_AID() {
            return PK_AID;
        }

        public void setPK_AID(String PK_AID) {
            this.PK_AID = PK_AID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
