/*
 * Maps a paged list of posted positions from JSON using Gson names. DataBean holds PageSize, Total
 * and the Rows. Each RowsBean is one position, with its location, salary, apply status and resume
 * counts. The outer and DataBean fields are public and also have getters and setters, so both
 * routes read and write the same storage.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HrGetAllApplyPostListBean extends BaseBean {

    /**
     * Public as well as exposed through getData and setData; assigning the field directly has the
     * same effect as calling setData.
     */
    public DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public int PageSize;
        public int Total;
        public List<RowsBean> Rows;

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

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }


    }

    public static class RowsBean implements Serializable {

        @SerializedName("CityName")
        public String cityName;
        @SerializedName("PK_SARID")
        public String pkSarid;
        /**
         * Codes and counts in this class are Integer rather than int, so a key missing from the
         * JSON leaves null, and unboxing that null into an int throws NullPointerException.
         */
        @SerializedName("WorkNature")
        public Integer workNature;
        @SerializedName("Salary")
        public String salary;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("ApplyStatus")
        public Integer applyStatus;
        @SerializedName("RecruitNumber")
        public Integer recruitNumber;
        @SerializedName("Status")
        public Integer status;
        @SerializedName("WorkTime")
        public String workTime;
        @SerializedName("DegreeName")
        public String degreeName;
        @SerializedName("BrowseNumber")
        public Integer browseNumber;
        @SerializedName("DeliverNumber")
        public Integer deliverNumber;
        @SerializedName("ProvinceName")
        public String provinceName;
        @SerializedName("WorkPositionName")
        public String workPositionName;
        @SerializedName("EndTime")
        public String endTime;
        /**
         * The text and its code (workNatureText and workNature, applyStatusText and applyStatus)
         * arrive as separate keys; nothing here derives one from the other.
         */
        @SerializedName("WorkNatureText")
        public String workNatureText;
        @SerializedName("HRName")
        public String hRName;
        @SerializedName("PositionID")
        public String positionID;
        @SerializedName("RefreshTime")
        public String refreshTime;
        @SerializedName("DistrictName")
        public String districtName;
        @SerializedName("PK_WPID")
        public String pkWpid;
        @SerializedName("ApplyStatusText")
        public String applyStatusText;
        @SerializedName("PositionName")
        public String positionName;
        @SerializedName("RoleName")
        public String roleName;
        @SerializedName("ResumeInterview")
        public Integer resumeInterview;
        @SerializedName("ResumeOffer")
        public Integer resumeOffer;
        @SerializedName("ResumeScreening")
        public Integer resumeScreening;
        /**
         * The four resume counts are independent Integers; nothing here checks that resumeTotal
         * equals or exceeds the sum of the others.
         */
        @SerializedName("ResumeTotal")
        public Integer resumeTotal;

    }
}
