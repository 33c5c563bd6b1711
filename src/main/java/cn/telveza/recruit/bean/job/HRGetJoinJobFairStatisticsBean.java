/*
 * Wraps one DataBean of integer counters that Gson binds from capitalized keys via
 * @SerializedName. The counts are only stored, never summed or checked against each other.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HRGetJoinJobFairStatisticsBean extends BaseBean {

    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each counter is a primitive int, so a key missing from the JSON leaves 0, which cannot
         * be told apart from a real zero.
         */
        @SerializedName("Incomplete")
        public int incomplete;
        @SerializedName("ResumeScreening")
        public int resumeScreening;
        @SerializedName("ResumeOffer")
        public int resumeOffer;
        @SerializedName("ResumeInterview")
        public int resumeInterview;
        @SerializedName("ResumeInductionCount")
        public int resumeInductionCount;
        @SerializedName("JoinJobFairCount")
        public int joinJobFairCount;
        @SerializedName("JobCount")
        public int jobCount;
        /**
         * Held as its own value. Nothing here computes it from the stage counts above, so the
         * figures can disagree.
         */
        @SerializedName("ResumeTotal")
        public int resumeTotal;
        @SerializedName("RecruitNumber")
        public int recruitNumber;
    }
}
