/*
 * Abstract base holding three String fields, ParentID, PositionID and PositionName, with plain
 * getters and setters for subclasses to share.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;

/**
 * Abstract, so it is never created directly; because it implements Serializable, every subclass is
 * serializable too, and these Strings serialize with it.
 */
public abstract class BaseJobPositionBean implements Serializable {

    private String ParentID;
    private String PositionID;
    private String PositionName;

    public String getParentID() {
        return ParentID;
    }

    public String getPositionID() {
        return PositionID;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setPositionID(String positionID) {
        PositionID = positionID;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }
}
