/*
 * Pairs a position's ID with its name, both strings that stay null until set; being Serializable,
 * it can be passed whole through Java serialization.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class PositionBean implements Serializable {

    private String PositionID;
    private String PositionName;

    public String getPositionID() {
        return PositionID;
    }

    public void setPositionID(String PositionID) {
        this.PositionID = PositionID;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String PositionName) {
        this.PositionName = PositionName;
    }

}
