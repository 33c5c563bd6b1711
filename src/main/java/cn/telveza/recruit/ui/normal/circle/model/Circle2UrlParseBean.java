/*
 * Holds a reply whose nested Data part carries a single Title string; nothing here assigns either
 * field, they are only read.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;

public class Circle2UrlParseBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Title;

        public String getTitle() {
            return Title;
        }
    }
}
