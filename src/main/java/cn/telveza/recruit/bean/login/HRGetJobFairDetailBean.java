/*
 * Models the response for one job fair's detail: a Data wrapper holds the current user, the fair
 * itself and the sign-up user as three nested objects. Gson's @SerializedName maps every JSON key,
 * so the Java field names can change freely, but the annotation strings must keep matching the
 * payload. Numbers and flags use boxed types, which stay null when a key is absent instead of
 * defaulting to 0 or false.
 */
package cn.telveza.recruit.bean.login;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @des 招聘会详情
 */
public class HRGetJobFairDetailBean  extends BaseBean{

    /**
     * Data is public and also has a getter and setter, so direct field access and the accessors
     * read and write the same reference.
     */
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each of the three sub-objects is null when its key is missing from the payload, and
     * dereferencing it then throws NullPointerException.
     */
    public static class DataBean implements Serializable {

        @SerializedName("CurrentUser")
        public CurrentUserBean currentUser;
        @SerializedName("JobFair")
        public JobFairBean jobFair;
        @SerializedName("SignUpUser")
        public SignUpUserBean signUpUser;

        public static class CurrentUserBean implements Serializable {
            @SerializedName("HeadPortrait")
            public String headPortrait;
            @SerializedName("IsWellknown")
            public Integer isWellknown;
            @SerializedName("Name")
            public String name;
            @SerializedName("Position")
            public String position;
            @SerializedName("EntName")
            public String entName;
        }

        public static class JobFairBean implements Serializable {
            @SerializedName("Address")
            public String address;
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
            @SerializedName("IsAllowNoPostSignUp")
            public Integer IsAllowNoPostSignUp;
            @SerializedName("IsEnableAlumniEnt")
            public Integer IsEnableAlumniEnt;
            @SerializedName("AlumniEntTip")
            public String AlumniEntTip;
            /**
             * Integer flags such as isOffline may be null, and unboxing one in an expression like
             * isOffline == 1 then throws NullPointerException.
             */
            @SerializedName("IsOffline")
            public Integer isOffline;
            @SerializedName("JobCount")
            public Integer jobCount;
            @SerializedName("JoinUserCount")
            public Integer joinUserCount;
            @SerializedName("Lat")
            public Double lat;
            @SerializedName("LinkUrl")
            public String linkUrl;
            @SerializedName("Lng")
            public Double lng;
            @SerializedName("Name")
            public String name;
            @SerializedName("PK_SAID")
            public String pK_SAID;
            @SerializedName("ProvinceName")
            public String provinceName;
            @SerializedName("RecruitsCount")
            public Integer recruitsCount;
            @SerializedName("ResumeTotal")
            public Integer resumeTotal;
            @SerializedName("SignIsOffline")
            public Integer signIsOffline;
            @SerializedName("Status")
            public Integer status;
            @SerializedName("StatusText")
            public String statusText;
            @SerializedName("UserParticipationTime")
            public String userParticipationTime;
            @SerializedName("IsUseExamineReturn")
            public Integer isUseExamineReturn;
            @SerializedName("BranchList")
            public String branchList;
            @SerializedName("IsAllowSelectionBooth")
            public Integer isAllowSelectionBooth;
            @SerializedName("BranchStatus")
            public Integer branchStatus;
            @SerializedName("ISignedUp")
            public Integer iSignedUp;
            @SerializedName("CommunicateExplain")
            public String communicateExplain;
            @SerializedName("CommunicateQR")
            public String communicateQR;
            /**
             * Because branchIds is declared as Object, it takes whatever JSON shape arrives. Gson
             * yields an ArrayList for an array, a LinkedTreeMap for an object and a Double for a
             * number, so a payload value of 3 is read back as 3.0.
             */
            @SerializedName("BranchIds")
            public Object branchIds;
            /**
             * These four Boolean flags are boxed too, so an absent key gives null rather than
             * false.
             */
            @SerializedName("ApplyEndTimeStarted")
            public Boolean applyEndTimeStarted;
            @SerializedName("BeginTimeStarted")
            public Boolean beginTimeStarted;
            @SerializedName("EndTimeStarted")
            public Boolean endTimeStarted;
            @SerializedName("UserParticipationTimeStarted")
            public Boolean userParticipationTimeStarted;
        }

        public static class SignUpUserBean implements Serializable {
            @SerializedName("ContactName")
            public String contactName;
            @SerializedName("ContactPhone")
            public String contactPhone;
            @SerializedName("EntName")
            public String entName;
            @SerializedName("IsCurrentUser")
            public Boolean isCurrentUser;
        }
    }
}
