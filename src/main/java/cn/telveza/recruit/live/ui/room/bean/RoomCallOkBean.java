/*
 * Public-field response bean whose payload holds a Push string and a Play string.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class RoomCallOkBean extends BaseBean {
    public Data Data;

    public static class Data implements Serializable{
        public String Push;
        public String Play;
    }
}
