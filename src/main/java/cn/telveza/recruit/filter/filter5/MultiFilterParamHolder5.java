/*
 * Serializable filter state carried in by the launcher and returned as the result. Each slot pairs
 * a chosen entry with its list index, and -1 means nothing is chosen.
 */
package cn.telveza.recruit.filter.filter5;

import cn.telveza.recruit.filter.filter.NameValueBean;
import cn.telveza.recruit.filter.filter.NameValueBean2;

import java.io.Serializable;

public class MultiFilterParamHolder5 implements Serializable {

    public NameValueBean nameValueBeanOne;
    public NameValueBean nameValueBeanTwo;
    public NameValueBean2 nameValueBeanThree;

    /**
     * 重置
     */
    public void clear() {
        // Resets every slot, both entries and indexes, back to the unchosen state.
        this.nameValueBeanOne = null;
        this.nameValueBeanThree = null;
        this.nameValueBeanTwo = null;

        this.indexOne = -1;
        this.indexTwo = -1;
        this.indexThree = -1;

    }

    /**
     * The -1 default matches clear(), and the menus do not restore anything for it.
     */
    public int indexOne = -1;
    public int indexTwo = -1;
    public int indexThree = -1;


}
