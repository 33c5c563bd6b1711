/*
 * Carries the filter choices between the filter screen and FairHallFragment as a Serializable
 * extra, and turns them into request values and a count of active choices. Each choice keeps a
 * list index, and three of them also keep the selected bean; an index of -1 and a null bean mean
 * unset.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.text.TextUtils;

import cn.telveza.recruit.bean.MtGetFilterBean;

import java.io.Serializable;

public class FilterParamHolder implements Serializable {
    public MtGetFilterBean.RegionBean fairDistrict;
    public MtGetFilterBean.CommIntBean fairStatus;
    public MtGetFilterBean.CommIntBean fairIsOffline;
    public String beginTimeText;
    public String endTimeText;
    public int fairTypeIndex = -1;
    public int fairIsOfflineIndex = -1;
    public int fairStatusIndex = -1;
    public int fairDistrictIndex = -1;

    /**
     * When unset, the two int getters return -1 and the three String getters return an empty
     * string.
     */
    public int getSelectedFairIsOffline() {
        return fairIsOffline != null ? fairIsOffline.getValue() : -1;
    }

    public int getSelectedFairStatus() {
        return fairStatus != null ? fairStatus.getValue() : -1;
    }

    public String getSelectedFairDistrict() {
        return fairDistrict != null ? fairDistrict.getValue() : "";
    }

    public String getSelectedBeginTimeText() {
        return !TextUtils.isEmpty(beginTimeText) ? beginTimeText : "";
    }

    public String getSelectedEndTimeText() {
        return !TextUtils.isEmpty(endTimeText) ? endTimeText : "";
    }

    /**
     * Counts the index fields, not the beans, and counts the time range once; fairTypeIndex is not
     * counted. Example: only a begin time, status index 2 and district index 0 give 3.
     */
    public int selectItemCount() {
        int count = 0;
        if (!TextUtils.isEmpty(beginTimeText) || !TextUtils.isEmpty(endTimeText)) {
            count++;
        }
        if (this.fairIsOfflineIndex > -1) {
            count++;
        }
        if (this.fairStatusIndex > -1) {
            count++;
        }
        if (this.fairDistrictIndex > -1) {
            return count + 1;
        }
        return count;
    }

    /**
     * Returns every field to the unset state, so selectItemCount then returns 0.
     */
    public void reset() {
        this.fairIsOffline = null;
        this.fairStatus = null;
        this.fairDistrict = null;
        this.fairTypeIndex = -1;
        this.fairIsOfflineIndex = -1;
        this.fairStatusIndex = -1;
        this.fairDistrictIndex = -1;
        this.beginTimeText = null;
        this.endTimeText = null;
    }
}
