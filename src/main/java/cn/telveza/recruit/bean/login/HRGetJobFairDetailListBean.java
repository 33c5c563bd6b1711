/*
 * Models a job fair list response: Data is a list of entries, and Gson's @SerializedName maps each
 * entry's PascalCase JSON keys to camelCase fields.
 */
package cn.telveza.recruit.bean.login;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HRGetJobFairDetailListBean extends BaseBean{

    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("ApplyEndTime")
        public String applyEndTime;
        @SerializedName("AuditResult")
        public String auditResult;
        @SerializedName("BeginTime")
        public String beginTime;
        @SerializedName("CityName")
        public String cityName;
        @SerializedName("DistrictName")
        public String districtName;
        @SerializedName("EndTime")
        public String endTime;
        /**
         * Counts and flags here are primitive ints, so an absent key reads as 0. The single-fair
         * detail bean uses boxed Integer fields instead.
         */
        @SerializedName("EnterpriseCount")
        public int enterpriseCount;
        @SerializedName("ISignedUp")
        public int iSignedUp;
        @SerializedName("ImgURL")
        public String imgURL;
        @SerializedName("IsOffline")
        public int isOffline;
        /**
         * jobFairType is a code kept next to its display text jobFairTypeText, and nothing here
         * ties the two together.
         */
        @SerializedName("JobFairType")
        public int jobFairType;
        @SerializedName("JobFairTypeText")
        public String jobFairTypeText;
        @SerializedName("JoinUserCount")
        public int joinUserCount;
        @SerializedName("LinkUrl")
        public String linkUrl;
        @SerializedName("Name")
        public String name;
        /**
         * pK_SAID is mapped from the same PK_SAID key that the detail and sign-up beans use for a
         * fair.
         */
        @SerializedName("PK_SAID")
        public String pK_SAID;
        @SerializedName("PlannedParticipantCount")
        public int plannedParticipantCount;
        @SerializedName("ProvinceName")
        public String provinceName;
        @SerializedName("State")
        public String state;
        @SerializedName("Status")
        public int status;
        @SerializedName("UserParticipationTime")
        public String userParticipationTime;
        /**
         * schools stays null, not empty, when the key is missing. Data itself is null when the
         * response carries no list.
         */
        @SerializedName("Schools")
        public List<String> schools;
    }
}
