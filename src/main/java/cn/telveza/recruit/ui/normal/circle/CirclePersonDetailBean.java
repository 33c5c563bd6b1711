/*
 * Carries a circle member's detail reply: it extends BaseBean and holds one nested DataBean with
 * portrait, name, company and position strings, all read and written through plain getters and
 * setters.
 */
package cn.telveza.recruit.ui.normal.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CirclePersonDetailBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * Implements Serializable, so a DataBean can be put into a Bundle or an Intent extra as it is;
     * the outer bean does not declare Serializable itself.
     */
    public static class DataBean implements Serializable {
        private String HeadPortrait;
        private String Name;
        private String WorkCompanyName;
        private String WorkPositionName;

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getWorkCompanyName() {
            return WorkCompanyName;
        }

        public void setWorkCompanyName(String WorkCompanyName) {
            this.WorkCompanyName = WorkCompanyName;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }
    }
}
