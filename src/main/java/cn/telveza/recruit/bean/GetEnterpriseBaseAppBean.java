/*
 * Models an enterprise's registration details. DataBean keeps the names and the license as
 * strings, while capital, industry and company size each come as their own small object. Capital
 * and Scale share one shape, a display Name with an int Value, and Profession pairs an id with a
 * name.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * @desc 企业工商详细信息
 */

public class GetEnterpriseBaseAppBean extends BaseBean {

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        private String Abbreviation;//企业简称
        private String BusinessLicense;//营业执照
        /**
         * The field and its type share the name Capital. Java keeps type names and variable names
         * apart, so the declaration compiles and the getter's return type still means the nested
         * class.
         */
        private Capital Capital;//注册资本
        private String EnterpriseName;//企业名称
        private Profession Profession;//行业
        /**
         * Null until set, so getScale().getValue() needs a null check first.
         */
        private Scale Scale;//公司规模

        public String getAbbreviation() {
            return Abbreviation;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public Capital getCapital() {
            return Capital;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        /**
         * @desc 行业
         */
        public Profession getProfession() {
            return Profession;
        }

        public Scale getScale() {
            return Scale;
        }

        public void setAbbreviation(String abbreviation) {
            Abbreviation = abbreviation;
        }

        public void setBusinessLicense(String businessLicense) {
            BusinessLicense = businessLicense;
        }

        public void setCapital(Capital capital) {
            Capital = capital;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public void setProfession(Profession profession) {
            Profession = profession;
        }

        public void setScale(Scale scale) {
            Scale = scale;
        }
    }

    /**
     * Here the industry is an object with an id and a name, whereas GetEnterpriseCardInfoApp keeps
     * it as one string.
     */
    public static class Profession implements Serializable {
        /**
         * ProfessionName : 文化/传媒/娱乐/体育
         */

        private String ProfessionID;
        private String ProfessionName;

        public String getProfessionID() {
            return ProfessionID;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public void setProfessionID(String professionID) {
            ProfessionID = professionID;
        }

        public void setProfessionName(String professionName) {
            ProfessionName = professionName;
        }
    }

    /**
     * Name is the text to show and Value is its int code. Value is primitive and reads 0 when
     * absent, so 0 cannot be told from a missing code.
     */
    public static class Scale implements Serializable {
        /**
         * Name : 1000人以上
         * Value : 4
         */

        private String Name;
        private int Value;

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(int value) {
            Value = value;
        }
    }

    /**
     * Has the same Name and Value shape as Scale but is a separate class, so one cannot be passed
     * to the other's setter.
     */
    public static class Capital implements Serializable {
        /**
         * Name : 亿元以上
         * Value : 6
         */

        private String Name;
        private int Value;

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(int value) {
            Value = value;
        }
    }
}
