/*
 * Holds a list of BizhongItem entries, each pairing a CURR_ISO and a CURR_ZWM string, with plain
 * getters and setters and no logic of its own.
 */
package cn.telveza.recruit.bean.other;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GpllBizhong extends BaseBean {

    private List<BizhongItem> LIST;

    public List<BizhongItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<BizhongItem> LIST) {
        this.LIST = LIST;
    }


    /**
     * This is a non-static inner class, so each instance is tied to an enclosing GpllBizhong, and
     * only this inner class implements Serializable.
     */
    public class BizhongItem implements Serializable{
        private String CURR_ISO;// 币种代码
        private String CURR_ZWM;// 币种名称

        public String getCURR_ISO() {
            return CURR_ISO;
        }

        public String getCURR_ZWM() {
            return CURR_ZWM;
        }

        public void setCURR_ISO(String CURR_ISO) {
            this.CURR_ISO = CURR_ISO;
        }

        public void setCURR_ZWM(String CURR_ZWM) {
            this.CURR_ZWM = CURR_ZWM;
        }
    }

}
