/*
 * Holds one page of positions for an HR listing. The outer object wraps a DataBean with the total
 * count, the page size and a list of RowsBean entries, one per position. Each entry carries the
 * position's location, pay and degree, its dates and status codes, and the counters for resumes at
 * each stage. Gson's @SerializedName maps each capitalized JSON key to a lower-camel field, so the
 * Java names can change freely, but the annotation strings must match the server keys exactly.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HRGetAllApplyPostListBean extends BaseBean {

    /**
     * Not annotated, so Gson fills it only from a key spelled exactly "Data"; it stays null when
     * that key is absent, so a getData() result needs checking before use.
     */
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("Total")
        public int total;
        @SerializedName("PageSize")
        public int pageSize;

        @SerializedName("Rows")
        public List<RowsBean> rows;
    }

    /**
     * The counters such as recruitNumber, deliverNumber, browseNumber and the Resume* fields are
     * int, so a missing or null key leaves 0, which cannot be told apart from a real zero.
     */
    public static class RowsBean implements Serializable{
        @SerializedName("PK_WPID")
        public String pkWpid;
        @SerializedName("PK_SARID")
        public String pkSarid;
        @SerializedName("PositionName")
        public String positionName;
        @SerializedName("RecruitNumber")
        public int recruitNumber;
        @SerializedName("Salary")
        public String salary;
        @SerializedName("WorkTime")
        public String workTime;
        @SerializedName("DegreeName")
        public String degreeName;
        @SerializedName("RoleName")
        public String roleName;
        @SerializedName("DistrictName")
        public String districtName;
        @SerializedName("DeliverNumber")
        public int deliverNumber;
        @SerializedName("ResumeInterview")
        public int resumeInterview;
        @SerializedName("ResumeOffer")
        public int resumeOffer;
        @SerializedName("ResumeScreening")
        public int resumeScreening;
        @SerializedName("ResumeTotal")
        public int resumeTotal;
        @SerializedName("Status")
        public int status;
        @SerializedName("HRName")
        public String hRName;
        @SerializedName("RefreshTime")
        public String refreshTime;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("EndTime")
        public String endTime;
        @SerializedName("ApplyStatus")
        public int applyStatus;
        @SerializedName("ApplyStatusText")
        public String applyStatusText;
        @SerializedName("BrowseNumber")
        public int browseNumber;
        @SerializedName("WorkPositionName")
        public String workPositionName;
        @SerializedName("ProvinceName")
        public String provinceName;
        @SerializedName("CityName")
        public String cityName;
        @SerializedName("WorkNature")
        public int workNature;
        @SerializedName("WorkNatureText")
        public String workNatureText;
        @SerializedName("PositionID")
        public String positionID;
    }
}
