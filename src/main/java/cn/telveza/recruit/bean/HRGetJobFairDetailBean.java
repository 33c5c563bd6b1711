/*
 * Models the detail of a job fair. Data bundles the fair itself, the current user and the
 * signed-up user as three nested objects mapped through Gson annotations. Each @SerializedName
 * ties a Java field to its exact JSON key, so respelling a key string breaks that field's mapping.
 * Below DataBean the fields are public and mutable with no accessors, so callers read and write
 * them directly.
 */
package cn.telveza.recruit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HRGetJobFairDetailBean extends BaseBean {

    /**
     * Public, and also exposed through getData and setData, so both paths reach the same
     * reference.
     */
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("JobFair")
        public JobFairDTO jobFair;
        @SerializedName("CurrentUser")
        public CurrentUserDTO currentUser;
        @SerializedName("SignUpUser")
        public SignUpUserDTO signUpUser;

        /**
         * Mixes boxed and primitive numbers. jobCount, resumeTotal and recruitsCount are ints and
         * read 0 when their keys are absent, while the Integer, Double and Boolean fields stay
         * null. For example, a payload without JoinUserCount leaves joinUserCount null, and
         * assigning it to an int throws NullPointerException.
         */
        public static class JobFairDTO implements Serializable {
            @SerializedName("PK_SAID")
            public String pkSaid;
            @SerializedName("Name")
            public String name;
            @SerializedName("DistrictName")
            public String districtName;
            @SerializedName("Status")
            public Integer status;
            @SerializedName("CityName")
            public String cityName;
            @SerializedName("IsOffline")
            public Integer isOffline;
            @SerializedName("EndTime")
            public String endTime;
            @SerializedName("IsUseExamineReturn")
            public Integer isUseExamineReturn;
            @SerializedName("UserParticipationTime")
            public String userParticipationTime;
            @SerializedName("LinkUrl")
            public String linkUrl;
            @SerializedName("JobCount")
            public int jobCount;
            @SerializedName("CommunicateQR")
            public String communicateQR;
            @SerializedName("BranchStatus")
            public Integer branchStatus;
            @SerializedName("ApplyEndTime")
            public String applyEndTime;
            @SerializedName("Address")
            public String address;
            /**
             * branchList and branchIds are single Strings, so any list inside them is kept here as
             * one undivided value.
             */
            @SerializedName("BranchList")
            public String branchList;
            @SerializedName("IsAllowSelectionBooth")
            public Integer isAllowSelectionBooth;
            @SerializedName("CommunicateExplain")
            public String communicateExplain;
            @SerializedName("StatusText")
            public String statusText;
            @SerializedName("BranchIds")
            public String branchIds;
            @SerializedName("ResumeTotal")
            public int resumeTotal;
            @SerializedName("AuditResult")
            public String auditResult;
            @SerializedName("ISignedUp")
            public Integer iSignedUp;
            @SerializedName("ProvinceName")
            public String provinceName;
            @SerializedName("JoinUserCount")
            public Integer joinUserCount;
            /**
             * lng and lat are separate Double objects, and either may be null while the other is
             * set, so check both before using them as a point.
             */
            @SerializedName("Lng")
            public Double lng;
            @SerializedName("BeginTime")
            public String beginTime;
            /**
             * The four Started flags are Boolean objects, so Boolean.TRUE.equals(flag) avoids an
             * unboxing failure when one of them is missing.
             */
            @SerializedName("EndTimeStarted")
            public Boolean endTimeStarted;
            @SerializedName("UserParticipationTimeStarted")
            public Boolean userParticipationTimeStarted;
            @SerializedName("BeginTimeStarted")
            public Boolean beginTimeStarted;
            @SerializedName("RecruitsCount")
            public int recruitsCount;
            @SerializedName("SignIsOffline")
            public Integer signIsOffline;
            @SerializedName("Lat")
            public Double lat;
            @SerializedName("ApplyEndTimeStarted")
            public Boolean applyEndTimeStarted;
        }

        public static class CurrentUserDTO implements Serializable {
            @SerializedName("Position")
            public String position;
            @SerializedName("HeadPortrait")
            public String headPortrait;
            @SerializedName("EntName")
            public String entName;
            @SerializedName("Name")
            public String name;
            @SerializedName("IsWellknown")
            public Integer isWellknown;
        }

        public static class SignUpUserDTO implements Serializable {
            @SerializedName("ContactName")
            public String contactName;
            @SerializedName("EntName")
            public String entName;
            @SerializedName("ContactPhone")
            public String contactPhone;
            @SerializedName("HeadPortrait")
            public String headPortrait;
            /**
             * Boolean rather than boolean, so a missing IsCurrentUser reads null, not false.
             */
            @SerializedName("IsCurrentUser")
            public Boolean isCurrentUser;
        }
    }
}
