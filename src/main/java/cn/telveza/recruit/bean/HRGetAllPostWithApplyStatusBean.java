/*
 * Lists an HR user's job posts, each with an apply status, as a public List of DataBean read
 * through Gson annotations. @SerializedName maps each capitalised JSON key to a lower-camel field.
 * Java field names can therefore change freely, but the key strings must stay as they are.
 */
package cn.telveza.recruit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HRGetAllPostWithApplyStatusBean extends BaseBean {

    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("Salary")
        public String salary;
        @SerializedName("ProvinceName")
        public String provinceName;
        @SerializedName("DistrictName")
        public String districtName;
        @SerializedName("Address")
        public String address;
        @SerializedName("CityName")
        public String cityName;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("EndTime")
        public String endTime;
        @SerializedName("WorkTime")
        public String workTime;
        @SerializedName("Degree")
        public String degree;
        @SerializedName("PositionID")
        public String positionID;
        @SerializedName("PositionName")
        public String positionName;
        @SerializedName("WorkPositionName")
        public String workPositionName;
        /**
         * Integer rather than int, so a missing key stays null, and unboxing one of these into an
         * int throws NullPointerException.
         */
        @SerializedName("WorkNature")
        public Integer workNature;
        @SerializedName("RecruitNumber")
        public Integer recruitNumber;
        @SerializedName("ApplyStatusText")
        public String applyStatusText;
        @SerializedName("ApplyStatus")
        public Integer applyStatus;

        /**
         * Marked transient, which keeps this selection flag out of Java serialization and, by
         * default, out of Gson. It therefore starts false after every parse or deserialization.
         */
        public transient boolean isCheck;
    }
}
