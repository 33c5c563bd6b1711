/*
 * Holds the five company filter choices, each as a NameValueBean plus its row index. It is
 * Serializable so it can travel in fragment arguments and result intents.
 */
package cn.telveza.recruit.filter.filter4;

import cn.telveza.recruit.filter.filter.NameValueBean;

import java.io.Serializable;

/**
 * 多级筛选参数holder
 */
public class MultiFilterParamHolder4 implements Serializable {

    public NameValueBean entNature;
    public NameValueBean scale;
    public NameValueBean financing;
    public NameValueBean entFoundTime;
    public NameValueBean registerCapital;
    /**
     * An index of -1 means nothing is chosen; when a choice is set, each index matches the
     * position of its bean in the menu list.
     */
    public int           entNatureIndex       = -1;
    public int           scaleIndex           = -1;
    public int           financingIndex       = -1;
    public int           entFoundTimeIndex    = -1;
    public int           registerCapitalIndex = -1;

    /**
     * Returns every group to the unselected state that a new holder starts in.
     */
    public void clear() {
        entNature = null;
        scale = null;
        financing = null;
        entFoundTime = null;
        registerCapital = null;
        entNatureIndex = -1;
        scaleIndex = -1;
        financingIndex = -1;
        entFoundTimeIndex = -1;
        registerCapitalIndex = -1;
    }

}
