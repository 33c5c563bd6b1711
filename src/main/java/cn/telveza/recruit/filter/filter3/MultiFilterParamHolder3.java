/*
 * Carries the four filter3 choices, each stored both as a list position and as the chosen bean. It
 * is Serializable, so it can be put into an Intent or Bundle as an extra.
 */
package cn.telveza.recruit.filter.filter3;

import cn.telveza.recruit.filter.filter.NameValueBean;
import cn.telveza.recruit.filter.filter3.MultiFilterBean3.ProfessionBean;

import java.io.Serializable;

public class MultiFilterParamHolder3 implements Serializable {
    /**
     * -1 means nothing is chosen. clear sets all four indices back to -1 and all four beans back
     * to null.
     */
    public int professionIndex = -1;
    public int entNatureIndex = -1;
    public int financingIndex = -1;
    public int scaleIndex = -1;
    public ProfessionBean profession;
    public NameValueBean entNature;
    public NameValueBean financing;
    public NameValueBean scale;

    public void clear(){
        professionIndex = -1;
        entNatureIndex = -1;
        financingIndex = -1;
        scaleIndex = -1;
        profession = null;
        entNature = null;
        financing = null;
        scale = null;
    }
}
