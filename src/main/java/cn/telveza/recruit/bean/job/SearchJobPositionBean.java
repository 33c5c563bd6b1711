/*
 * Holds one search selection: a job name, a job ID, level text and an int position. The fields are
 * package-private, so code in the same package can read or write them without the accessors.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;

public class SearchJobPositionBean implements Serializable {
    /**
     * Without private, these fields can be changed directly by package code, bypassing the
     * setters.
     */
    String searchJobName;
    String jobId;

    public String getSearchJobName() {
        return searchJobName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setSearchJobName(String searchJobName) {
        this.searchJobName = searchJobName;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobLevelInfo() {
        return jobLevelInfo;
    }

    public void setJobLevelInfo(String jobLevelInfo) {
        this.jobLevelInfo = jobLevelInfo;
    }

    /**
     * Declared after the accessors that use it, which Java allows because field declarations are
     * visible throughout the class body.
     */
    String jobLevelInfo;
    /**
     * Defaults to 0, so an instance whose position was never set reads the same as one placed at
     * index 0.
     */
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
