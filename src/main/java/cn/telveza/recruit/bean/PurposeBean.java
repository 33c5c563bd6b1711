/*
 * Describes one purpose entry: a PK_PEID key, a position ID and name, and a city number and name,
 * all strings.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class PurposeBean implements Serializable {

    private String PK_PEID;
    private String PositionName;
    private String CityNo;
    private String CityName;
    private String PositionID;

    public String getCityName() {
        return CityName;
    }

    public String getCityNo() {
        return CityNo;
    }

    public String getPK_PEID() {
        return PK_PEID;
    }

    public String getPositionID() {
        return PositionID;
    }

    public String getPositionName() {
        return PositionName;
    }

    /**
     * Setters take lower-case parameter names and assign the capitalised fields, so no this
     * qualifier is needed.
     */
    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCityNo(String cityNo) {
        CityNo = cityNo;
    }

    public void setPK_PEID(String PK_PEID) {
        this.PK_PEID = PK_PEID;
    }

    public void setPositionID(String positionID) {
        PositionID = positionID;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }


    /**
     * Prints only PK_PEID and PositionName, leaving out city and PositionID, e.g.
     * PurposeBean{PK_PEID='7', PositionName='Cook'}.
     */
    @Override
    public String toString() {
        return "PurposeBean{" +
                "PK_PEID='" + PK_PEID + '\'' +
                ", PositionName='" + PositionName + '\'' +
                '}';
    }
}
