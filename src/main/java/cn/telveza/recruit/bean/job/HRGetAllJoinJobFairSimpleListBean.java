/*
 * Wraps a list of DataBean entries. Their public camel-case fields are bound to capitalized JSON
 * keys through Gson's @SerializedName, while Data itself has no annotation and maps by its field
 * name.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HRGetAllJoinJobFairSimpleListBean extends BaseBean {

    /**
     * Public and also exposed through getData and setData, so code can replace the list by either
     * route. It is null until set.
     */
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }


    public static class DataBean implements Serializable {

        /**
         * Gson reads and writes the annotation value, not the field name. Renaming the field keeps
         * the mapping, but editing the string changes which key is bound.
         */
        @SerializedName("UserParticipationTime")
        public String userParticipationTime;
        @SerializedName("AuditResult")
        public String auditResult;
        @SerializedName("ApplyEndTime")
        public String applyEndTime;
        @SerializedName("BeginTime")
        public String beginTime;
        /**
         * A boxed Integer, so an absent value stays null rather than 0. Unboxing it into an int
         * without a null check throws NullPointerException.
         */
        @SerializedName("Status")
        public Integer status;
        @SerializedName("BranchIds")
        public String branchIds;
        @SerializedName("PK_SAID")
        public String pkSaid;
        @SerializedName("EndTime")
        public String endTime;
        @SerializedName("Name")
        public String name;
        /**
         * Typed as Object, so Gson fills it with a generic map, list, string or number depending
         * on the JSON. Callers must check its type before use.
         */
        @SerializedName("Branchs")
        public Object branchs;
    }
}
