/*
 * Holds one page of recruitment-event listings inside a Data envelope. The outer BaseBean subclass
 * holds a DataBean, whose Rows list holds one RowsBean per event, next to the PageSize and Total
 * counters. A read goes getData(), then getRows(), then the row getters, and any step may yield
 * null when that part was never set. Rows are plain records: strings for names, image URLs and
 * times, ints for coded fields, and string lists for labels and schools. Nothing parses the times
 * or maps the codes to their text fields.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class MtAirRecruitBean extends BaseBean {

    /**
     * Data : {"PageSize":1,"Rows":[{"Status":1,"PK_SAID":"string","Name":"string","PosterCoverAPPImgURL":"string","PosterCoverAPPFirstPageImgURL":"string","PosterDetailsAPPImgURL":"string","ProvinceName":"string","CityName":"string","DistrictName":"string","Lables":["string"],"BeginTime":"string","EndTime":"string","State":"string","Schools":["string"],"IsCollection":true,"LinkUrl":"string","JobFairType":1,"IsOffline":1,"IsOfflineText":"string","JobFairTypeText":"string","JoinUserCount":1,"UserParticipationTime":"string"}],"Total":2}
     */

    private DataBean Data;

    /**
     * Returns null until setData runs, so chained calls on a fresh instance need a null check
     * first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Total counts all matching rows, while Rows holds only the current page. In the sample,
     * PageSize is 1, Rows holds one entry and Total is 2, so Rows.size() and Total differ.
     */
    public static class DataBean implements Serializable {
        /**
         * PageSize : 1
         * Rows : [{"Status":1,"PK_SAID":"string","Name":"string","PosterCoverAPPImgURL":"string","PosterCoverAPPFirstPageImgURL":"string","PosterDetailsAPPImgURL":"string","ProvinceName":"string","CityName":"string","DistrictName":"string","Lables":["string"],"BeginTime":"string","EndTime":"string","State":"string","Schools":["string"],"IsCollection":true,"LinkUrl":"string","JobFairType":1,"IsOffline":1,"IsOfflineText":"string","JobFairTypeText":"string","JoinUserCount":1,"UserParticipationTime":"string"}]
         * Total : 2
         */

        private int PageSize;
        private int Total;
        /**
         * Rows may be null when no list was set, which differs from an empty page, so code that
         * iterates it must check first.
         */
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        public void setTotal(int total) {
            Total = total;
        }

    }

    /**
     * The coded ints IsOffline and JobFairType sit next to the text fields IsOfflineText and
     * JobFairTypeText. The bean keeps both forms as given and never derives one from the other.
     */
    public static class RowsBean implements Serializable {
        /**
         * Status : 1
         * PK_SAID : string
         * Name : string
         * PosterCoverAPPImgURL : string
         * PosterCoverAPPFirstPageImgURL : string
         * PosterDetailsAPPImgURL : string
         * ProvinceName : string
         * CityName : string
         * DistrictName : string
         * Lables : ["string"]
         * BeginTime : string
         * EndTime : string
         * State : string
         * Schools : ["string"]
         * IsCollection : true
         * LinkUrl : string
         * JobFairType : 1
         * IsOffline : 1
         * IsOfflineText : string
         * JobFairTypeText : string
         * JoinUserCount : 1
         * UserParticipationTime : string
         */

        private int Status;
        /**
         * PK_SAID keeps its underscore spelling here and in getPK_SAID and setPK_SAID. Because it
         * is a String, comparing two rows by it needs equals, since == compares references.
         */
        private String PK_SAID;
        private String Name;
        private String PosterCoverAPPImgURL;
        private String PosterCoverAPPFirstPageImgURL;
        private String PosterDetailsAPPImgURL;
        private String ProvinceName;
        private String CityName;
        private String DistrictName;
        /**
         * BeginTime, EndTime and UserParticipationTime are kept as raw strings with no format
         * enforced, so sorting or comparing them by time needs parsing first.
         */
        private String BeginTime;
        private String EndTime;
        private String State;
        /**
         * A boolean field defaults to false, so isCollection() returns false for a row whose value
         * was never set.
         */
        private boolean IsCollection;
        private String LinkUrl;
        private int JobFairType;
        /**
         * IsOffline is an int, not a boolean, and any value passed to setIsOffline is stored
         * unchanged.
         */
        private int IsOffline;
        private String IsOfflineText;
        private String JobFairTypeText;
        /**
         * JoinUserCount defaults to 0 when not set, which cannot be told apart from a real count
         * of zero.
         */
        private int JoinUserCount;
        private String UserParticipationTime;
        /**
         * Lables keeps this spelling in the field and its accessors. Both lists stay null until
         * set, and the setters keep the caller's list reference.
         */
        private List<String> Lables;
        private List<String> Schools;

        public String getBeginTime() {
            return BeginTime;
        }

        public String getCityName() {
            return CityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getIsOffline() {
            return IsOffline;
        }

        public String getIsOfflineText() {
            return IsOfflineText;
        }

        public int getJobFairType() {
            return JobFairType;
        }

        public String getJobFairTypeText() {
            return JobFairTypeText;
        }

        public int getJoinUserCount() {
            return JoinUserCount;
        }

        public List<String> getLables() {
            return Lables;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getName() {
            return Name;
        }

        public String getPK_SAID() {
            return PK_SAID;
        }

        public String getPosterCoverAPPFirstPageImgURL() {
            return PosterCoverAPPFirstPageImgURL;
        }

        public String getPosterCoverAPPImgURL() {
            return PosterCoverAPPImgURL;
        }

        public String getPosterDetailsAPPImgURL() {
            return PosterDetailsAPPImgURL;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public List<String> getSchools() {
            return Schools;
        }

        public String getState() {
            return State;
        }

        public int getStatus() {
            return Status;
        }

        public String getUserParticipationTime() {
            return UserParticipationTime;
        }

        /**
         * The accessors for IsCollection are named isCollection and setCollection, so
         * JavaBeans-style introspection reports a property called collection, not IsCollection.
         */
        public boolean isCollection() {
            return IsCollection;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public void setCollection(boolean collection) {
            IsCollection = collection;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public void setIsOffline(int isOffline) {
            IsOffline = isOffline;
        }

        public void setIsOfflineText(String isOfflineText) {
            IsOfflineText = isOfflineText;
        }

        public void setJobFairType(int jobFairType) {
            JobFairType = jobFairType;
        }

        public void setJobFairTypeText(String jobFairTypeText) {
            JobFairTypeText = jobFairTypeText;
        }

        public void setJoinUserCount(int joinUserCount) {
            JoinUserCount = joinUserCount;
        }

        public void setLables(List<String> lables) {
            Lables = lables;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Unlike the other setters, this one assigns through this, because its parameter has the
         * same name as the field.
         */
        public void setPK_SAID(String PK_SAID) {
            this.PK_SAID = PK_SAID;
        }

        public void setPosterCoverAPPFirstPageImgURL(String posterCoverAPPFirstPageImgURL) {
            PosterCoverAPPFirstPageImgURL = posterCoverAPPFirstPageImgURL;
        }

        public void setPosterCoverAPPImgURL(String posterCoverAPPImgURL) {
            PosterCoverAPPImgURL = posterCoverAPPImgURL;
        }

        public void setPosterDetailsAPPImgURL(String posterDetailsAPPImgURL) {
            PosterDetailsAPPImgURL = posterDetailsAPPImgURL;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public void setSchools(List<String> schools) {
            Schools = schools;
        }

        public void setState(String state) {
            State = state;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setUserParticipationTime(String userParticipationTime) {
            UserParticipationTime = userParticipationTime;
        }
    }

}
