/*
 * Public-field response bean for an ended broadcast on the viewer side, holding a title, an
 * enterprise logo, duration text and PkRid.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class LiveEndUserBean extends BaseBean {
    public Data Data;

    public static class Data implements Serializable{
        public String Title;
        public String EnterpriseLogo;
        public String Duration;
        public String PkRid;
    }
}
