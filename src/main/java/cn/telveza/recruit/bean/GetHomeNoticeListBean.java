/*
 * Holds a response whose Data lists notices, each a text and a link. The Serializable items have
 * getters only.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class GetHomeNoticeListBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Text;
        private String Link;

        public String getText() {
            return Text;
        }

        public String getLink() {
            return Link;
        }
    }
}
