/*
 * Models one page of talent-pool resumes: Data carries Total, PageSize and a list of RowsBean
 * rows. Each row is a Gson-mapped resume summary that also implements MultiItemEntity. Through
 * that interface, a BaseRecyclerViewAdapterHelper multi-type adapter can ask each row for its type
 * with getItemType and pick a layout for it. The two int constants are the item type values, and
 * every row starts out as NORMAL.
 */
package cn.telveza.recruit.bean.login;

import cn.telveza.recruit.bean.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @des 人才库 - 参会简历列表
 */
public class HRGetJoinJobFairTalentPoolResumesBean extends BaseBean{

    /**
     * A multi-type adapter keys its layouts by the int that getItemType returns, so rows carrying
     * 0 and 1 can be drawn with different layouts.
     */
    public static final int NORMAL = 0;
    public static final int STATISTIC = 1;

    public DataBean Data;

    public static class DataBean implements Serializable{
        /**
         * Total and PageSize are primitive ints and read as 0 when absent. Rows is null in that
         * case rather than empty.
         */
        public int Total;
        public int PageSize;
        public List<RowsBean> Rows;

    }

    /**
     * RowsBean sits beside DataBean rather than inside it, so code names it
     * HRGetJoinJobFairTalentPoolResumesBean.RowsBean.
     */
    public static class RowsBean implements Serializable, MultiItemEntity {

        public int itemType = NORMAL;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Object-typed fields such as pK_TPRID take whatever JSON value arrives: a numeric id
         * comes back as a Double and a string as a String. Casting one to the wrong type throws
         * ClassCastException.
         */
        @SerializedName("PK_TPRID")
        public Object pK_TPRID;
        @SerializedName("PK_UID")
        public String pK_UID;
        @SerializedName("HeadPortrait")
        public String headPortrait;
        @SerializedName("Name")
        public String name;
        @SerializedName("Mobile")
        public String mobile;
        /**
         * Boxed Integer fields such as sex and age are null when absent, and auto-unboxing them
         * then throws NullPointerException.
         */
        @SerializedName("Sex")
        public Integer sex;
        @SerializedName("Age")
        public Integer age;
        @SerializedName("Birthday")
        public String birthday;
        @SerializedName("PositionName")
        public String positionName;
        @SerializedName("DegreeName")
        public String degreeName;
        @SerializedName("WorkYear")
        public Integer workYear;
        @SerializedName("SalaryName")
        public String salaryName;
        @SerializedName("SalaryMin")
        public Integer salaryMin;
        @SerializedName("SalaryMax")
        public Integer salaryMax;
        @SerializedName("ActiveName")
        public String activeName;
        @SerializedName("ActiveTime")
        public String activeTime;
        @SerializedName("Active")
        public Integer active;
        @SerializedName("WorkBeginTime")
        public String workBeginTime;
        @SerializedName("WorkEndTime")
        public String workEndTime;
        @SerializedName("ManagementExp")
        public Integer managementExp;
        @SerializedName("TechnicalFull")
        public Integer technicalFull;
        @SerializedName("CompanyName")
        public String companyName;
        @SerializedName("CreateTime")
        public String createTime;
        @SerializedName("UpdateTime")
        public String updateTime;
        @SerializedName("RefreshTime")
        public String refreshTime;
        @SerializedName("PurposeName")
        public String purposeName;
        @SerializedName("ApplyStatus")
        public Integer applyStatus;
        @SerializedName("ResumePerfect")
        public Integer resumePerfect;
        @SerializedName("Stability")
        public Integer stability;
        @SerializedName("IsFamousEnterprises")
        public Integer isFamousEnterprises;
        @SerializedName("IsFamousSchool")
        public Integer isFamousSchool;
        @SerializedName("SchoolBeginTime")
        public String schoolBeginTime;
        @SerializedName("InSchool")
        public Integer inSchool;
        @SerializedName("SchoolEndTime")
        public String schoolEndTime;
        @SerializedName("SchoolName")
        public String schoolName;
        @SerializedName("FromType")
        public Integer fromType;
        @SerializedName("FromTypeName")
        public String fromTypeName;
        @SerializedName("IsAnonymous")
        public Object isAnonymous;
        @SerializedName("HrId")
        public Object hrId;
        @SerializedName("HrName")
        public Object hrName;
        @SerializedName("IsCurrentWp")
        public Boolean isCurrentWp;
        /**
         * tags is null, not an empty list, when the payload omits it.
         */
        @SerializedName("Tags")
        public List<String> tags;
        @SerializedName("TalentFromType")
        public Object talentFromType;
        @SerializedName("TalentMobile")
        public Object talentMobile;
        @SerializedName("TalentStatusName")
        public Object talentStatusName;
        @SerializedName("TalentStatus")
        public Integer talentStatus;
        @SerializedName("TalentLevel")
        public Integer talentLevel;
        @SerializedName("TalentStatusName2")
        public Object talentStatusName2;
        @SerializedName("HighLights")
        public String highLights;
        @SerializedName("WorkTime")
        public Object workTime;
        @SerializedName("Status")
        public Integer status;
        @SerializedName("WorkPositionName")
        public String workPositionName;
        @SerializedName("SpecialityName")
        public String specialityName;
    }


}
