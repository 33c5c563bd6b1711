/*
 * Serializable bag of meeting search parameters kept in public fields, where null, -1 or 0 means
 * not set; clear() resets only DegreeLevel, Nature and Scale and leaves location, salary, order,
 * paging and the other fields as they were.
 */
package cn.telveza.recruit.ui2.normal.meeting;

import java.io.Serializable;

public class MtParamHolder implements Serializable {
    public String ProfessionID=null;
    public int Scale=-1;
    public String Nature=null;
    public String JobLabel=null;
    public String CityNo=null;
    public String DegreeLevel=null;
    public String MinSalary=null;
    public String MaxSalary=null;
    public int TimeSearchType=-1;
    public double UserLng=0;
    public double UserLat=0;
    public String OrderType=null;

    public String PageIndex=null;

    public String PK_SAID=null;

    public void clear(){

        DegreeLevel=null;
        Nature=null;
        Scale=-1;


    }

    public String PageSize;
    public String PageType;
}
