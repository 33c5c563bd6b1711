/*
 * Public-field response bean with the statistics of an ended broadcast. It holds integer counts
 * for audience, connections, comments, shares, praise, and position and enterprise activity, plus
 * a duration kept as text.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class LiveEndAnchorBean extends BaseBean {
    public Data Data;

    public static class Data implements Serializable{
        public int Audience;
        public int Connect;
        public int Comment;
        public String Duration;
        public int Share;
        public int Praise;
        public int PositionVisit;
        public int PositionDeliver;
        public int PositionCommunicate;
        public int EnterpriseVisit;


    }
}
