/*
 * Carries the filter screen's choices between it and the talent list as one Serializable object.
 * The three index sets are sent as request filters.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TalentParamHolder implements Serializable {
    public GetFilterBean.CommIntBean resumeLabel;
    public GetFilterBean.CommIntBean degree;
    public GetFilterBean.CommIntBean workTime;
    public Set<Integer> resumeLabelIndex = new HashSet<>();
    public Set<Integer> degreeIndex = new HashSet<>();
    public Set<Integer> workTimeIndex = new HashSet<>();

    /**
     * Counts ticked options across all three sets, used for the filter label.
     */
    public int getSelectedCount() {
        return resumeLabelIndex.size() + degreeIndex.size() + workTimeIndex.size();
    }

    public void reset() {
        resumeLabel = null;
        degree = null;
        workTime = null;
        resumeLabelIndex.clear();
        degreeIndex.clear();
        workTimeIndex.clear();
    }
}
