/*
 * Holds a person's profile response: the BaseBean fields plus a nested Data object with name, head
 * portrait, company name and position name. These are all plain strings with matching getters and
 * setters.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CirclePersonDetailBean extends BaseBean {

    /**
     * Data stays null until it is set, and getData returns it as it is, so callers must check it
     * before reading the profile fields.
     */
    private DataBean Data;

    public CirclePersonDetailBean.DataBean getData() {
        return Data;
    }

    public void setData(CirclePersonDetailBean.DataBean data) {
        Data = data;
    }

    /**
     * Because DataBean implements Serializable, the profile can be passed where a Serializable is
     * required, for example as an Intent extra.
     */
    public static class DataBean implements Serializable{

        /**
         * Any of these strings is null when it has not been set, since no defaults are applied.
         */
        private String Name;
        private String HeadPortrait;
        private String WorkCompanyName;
        private String WorkPositionName;

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public String getWorkCompanyName() {
            return WorkCompanyName;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setWorkCompanyName(String workCompanyName) {
            WorkCompanyName = workCompanyName;
        }

        public void setWorkPositionName(String workPositionName) {
            WorkPositionName = workPositionName;
        }
    }
}
