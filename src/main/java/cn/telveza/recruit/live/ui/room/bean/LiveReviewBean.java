/*
 * Response bean whose payload gives a URL and a HasValue flag; unlike most payloads here, this one
 * is not Serializable.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

public class LiveReviewBean extends BaseBean {
    public Data Data;

    public static class Data{
        public String Url;
        public boolean HasValue;
    }
}
