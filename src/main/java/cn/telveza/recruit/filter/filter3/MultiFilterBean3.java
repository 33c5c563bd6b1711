/*
 * Holds the filter option lists: Data carries the nature, profession and scale lists. DataBean and
 * ProfessionBean are Serializable, and a chosen ProfessionBean is stored in
 * MultiFilterParamHolder3, which travels through Bundles and Intents.
 */
package cn.telveza.recruit.filter.filter3;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.filter.filter.NameValueBean;

import java.io.Serializable;
import java.util.List;

public class MultiFilterBean3  extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private List<NameValueBean> Nature;
        private List<ProfessionBean> Profession;
        private List<NameValueBean> Scale;

        public List<NameValueBean> getNature() {
            return Nature;
        }

        public List<ProfessionBean> getProfession() {
            return Profession;
        }

        public List<NameValueBean> getScale() {
            return Scale;
        }

        public void setNature(List<NameValueBean> Nature) {
            this.Nature = Nature;
        }

        public void setProfession(List<ProfessionBean> Profession) {
            this.Profession = Profession;
        }

        public void setScale(List<NameValueBean> Scale) {
            this.Scale = Scale;
        }
    }

    /**
     * One profession option. Value is the field that selection compares: "all" marks the entry
     * that opens the full list, and refreshProfession matches entries by value.
     */
    public static class ProfessionBean implements Serializable {

        private String Name;
        private String ParentValue;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getParentValue() {
            return ParentValue;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setParentValue(String ParentValue) {
            this.ParentValue = ParentValue;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
