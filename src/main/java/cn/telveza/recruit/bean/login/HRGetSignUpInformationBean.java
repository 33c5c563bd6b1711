/*
 * Models the sign-up information for a job fair. Data holds the fair's location, the booth layout,
 * the application status and three file lists, all mapped from JSON by Gson's @SerializedName.
 * Booth data nests three deep, from the booth summary to a list of exhibition areas to each area's
 * list of booths, so a single booth is reached as data.booth.exhibitionArea.get(i).booths.get(j).
 * Only the booth entries carry client-side state, in the transient selected flag.
 */
package cn.telveza.recruit.bean.login;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @des 报名信息
 */
public class HRGetSignUpInformationBean extends BaseBean{

    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("JobFair")
        public JobFairBean jobFair;
        @SerializedName("Booth")
        public BoothBean booth;
        /**
         * applyStatus arrives as an Integer and auditResult as a String, and nothing here links
         * them or checks their values.
         */
        @SerializedName("ApplyStatus")
        public Integer applyStatus;
        @SerializedName("EnclosureURLs")
        public List<EnclosureURLsBean> enclosureURLs;
        @SerializedName("AuditResult")
        public String auditResult;
        /**
         * examineReturnJson and attachmentList are separate lists that share the FileExplain,
         * FileType and FileName keys, but only AttachmentListBean also maps FileUrl.
         */
        @SerializedName("ExamineReturnJson")
        public List<ExamineReturnJsonBean> examineReturnJson;
        @SerializedName("AttachmentList")
        public List<AttachmentListBean> attachmentList;

        public static class JobFairBean implements Serializable{

            @SerializedName("Address")
            public String address;
            @SerializedName("CityName")
            public String cityName;
            @SerializedName("DistrictName")
            public String districtName;
            @SerializedName("Lat")
            public Double lat;
            @SerializedName("Lng")
            public Double lng;
            @SerializedName("Name")
            public String name;
            @SerializedName("PK_SAID")
            public String pK_SAID;
            @SerializedName("ProvinceName")
            public String provinceName;
            /**
             * IsFilterInternshipPost is a primitive boolean, so a missing key reads as false.
             */
            @SerializedName("IsFilterInternshipPost")
            public boolean IsFilterInternshipPost;
        }

        public static class BoothBean implements Serializable{

            /**
             * availableBoothCount is boxed and is null when absent, unlike the primitive flag
             * above.
             */
            @SerializedName("AvailableBoothCount")
            public Integer availableBoothCount;
            /**
             * myBooth is a single string kept beside the full exhibition area list, and the code
             * here does not tie it to any booth entry's state.
             */
            @SerializedName("MyBooth")
            public String myBooth;
            @SerializedName("Name")
            public String name;
            @SerializedName("PK_AFFSAID")
            public String pK_AFFSAID;
            @SerializedName("ExhibitionArea")
            public List<ExhibitionAreaBean> exhibitionArea;
            @SerializedName("Floorplan")
            public String floorplan;

            public static class ExhibitionAreaBean implements Serializable{

                @SerializedName("Area")
                public String area;
                @SerializedName("Booths")
                public List<BoothsBean> booths;

                public static class BoothsBean implements Serializable{

                    @SerializedName("EnterpriseID")
                    public String enterpriseID;
                    @SerializedName("EnterpriseName")
                    public String enterpriseName;
                    @SerializedName("Name")
                    public String name;
                    @SerializedName("PK_AEBID")
                    public String pK_AEBID;
                    // State: 1 空闲 2不可选 3 已预定 4我的展位
                    @SerializedName("State")
                    public Integer state;
                    /**
                     * selected is transient, so Java serialization drops it and Gson skips it by
                     * default. Every booth is therefore unselected after parsing or after a
                     * serialization round trip, and the flag holds only what client code sets in
                     * memory.
                     */
                    public transient boolean selected;
                }
            }
        }


        public static class ExamineReturnJsonBean implements Serializable{

            @SerializedName("FileExplain")
            public String fileExplain;
            @SerializedName("FileType")
            public String fileType;
            @SerializedName("FileName")
            public String fileName;
        }

        public static class EnclosureURLsBean implements Serializable{

            @SerializedName("FileName")
            public String fileName;
            @SerializedName("MediaExpand")
            public MediaExpandBean mediaExpand;
            /**
             * fileSize is a Double and the MediaExpand sizes are Integers. No unit is fixed here,
             * and nothing converts between them.
             */
            @SerializedName("FileSize")
            public Double fileSize;
            @SerializedName("FileUrl")
            public String fileUrl;

            /**
             * mediaExpand is null when its key is absent, and dereferencing it then throws
             * NullPointerException.
             */
            public static class MediaExpandBean implements Serializable{

                @SerializedName("MediaTimeLength")
                public Integer mediaTimeLength;
                @SerializedName("MediaWidth")
                public Integer mediaWidth;
                @SerializedName("MediaHeight")
                public Integer mediaHeight;
                @SerializedName("BestFrameUrl")
                public String bestFrameUrl;
                @SerializedName("MediaSize")
                public Integer mediaSize;
            }
        }

        public static class AttachmentListBean implements Serializable{
            @SerializedName("FileExplain")
            public String fileExplain;
            @SerializedName("FileType")
            public String fileType;
            @SerializedName("FileUrl")
            public String fileUrl;
            @SerializedName("FileName")
            public String fileName;
        }
    }
}
