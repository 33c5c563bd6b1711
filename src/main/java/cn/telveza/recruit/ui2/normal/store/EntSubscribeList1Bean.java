/*
 * Typed model for the paged response of the followed-enterprise request in EntSubscribe1Fragment.
 * The outer class holds one DataBean, which carries the page size, the overall total and the rows
 * as EnterpriseBean objects. Each enterprise may list BillboardBean entries and welfare strings.
 * All accessors are plain pass-throughs with no checks. Object fields stay null and int fields
 * stay 0 when never set, so readers must guard every reference field.
 */
package cn.telveza.recruit.ui2.normal.store;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the Data payload to what BaseBean already holds; the fragment treats a null Data as
 * zero total and an empty page.
 */
public class EntSubscribeList1Bean  extends BaseBean {

    /**
     * Null until set; nothing here creates a default DataBean.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * One page of results; Serializable, so its List field and the beans inside it must stay
     * serializable too.
     */
    public static class DataBean implements Serializable{

        private int PageSize;
        /**
         * The overall count of followed enterprises, not the size of Rows; the fragment shows it
         * on the first tab's counter.
         */
        private int Total;
        /**
         * May be null; the fragment swaps in an empty list so the load still completes.
         */
        private List<EnterpriseBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<EnterpriseBean> getRows() {
            return Rows;
        }

        public void setRows(List<EnterpriseBean> Rows) {
            this.Rows = Rows;
        }

    }

    /**
     * One followed enterprise as shown in a list row; it must stay Serializable for DataBean to
     * serialize.
     */
    public static class EnterpriseBean implements Serializable{

        /**
         * The list row passes Abbreviation together with Name to StringUtil.emptyOther to build
         * the title.
         */
        private String Abbreviation;
        private String Address;
        private String Capital;
        private String City;
        private String District;
        /**
         * The fragment replaces a null value with an empty string before formatting, so the colour
         * span length stays valid.
         */
        private String FirstWorkPositionName;
        private String Label;
        /**
         * Latitude and Longitude are kept as strings; any numeric parsing is left to the caller.
         */
        private String Latitude;
        private String Logo;
        private String Longitude;
        private String Name;
        private String Nature;
        /**
         * The key passed to EnterpriseDetail2Activity when the row is tapped.
         */
        private String PK_EID;
        private String Profession;
        private String Province;
        /**
         * Carried as a string with no conversion; the list row does not read it.
         */
        private String Recommend;
        private String Scale;
        /**
         * Defaults to 0, and any value of 0 or below hides the row's recruiting line.
         */
        private int WorkPositionNumber;
        /**
         * Only the first entry is displayed; a null or empty list hides the intro section.
         */
        private List<BillboardBean> Billboard;
        /**
         * At most the first three entries become label views in the row.
         */
        private List<String> Welfare;

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCapital() {
            return Capital;
        }

        public void setCapital(String Capital) {
            this.Capital = Capital;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getFirstWorkPositionName() {
            return FirstWorkPositionName;
        }

        public void setFirstWorkPositionName(String FirstWorkPositionName) {
            this.FirstWorkPositionName = FirstWorkPositionName;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNature() {
            return Nature;
        }

        public void setNature(String Nature) {
            this.Nature = Nature;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String Profession) {
            this.Profession = Profession;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }

        public int getWorkPositionNumber() {
            return WorkPositionNumber;
        }

        public void setWorkPositionNumber(int WorkPositionNumber) {
            this.WorkPositionNumber = WorkPositionNumber;
        }

        public List<BillboardBean> getBillboard() {
            return Billboard;
        }

        public void setBillboard(List<BillboardBean> Billboard) {
            this.Billboard = Billboard;
        }

        public List<String> getWelfare() {
            return Welfare;
        }

        public void setWelfare(List<String> Welfare) {
            this.Welfare = Welfare;
        }
    }

    /**
     * A billboard entry; it implements Serializable because EnterpriseBean holds a list of them.
     */
    public static class BillboardBean implements Serializable{
        /**
         * Id : 21
         * Name : 1212
         */

        private String Id;
        /**
         * Inserted into the quoted reason text of the list row.
         */
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
