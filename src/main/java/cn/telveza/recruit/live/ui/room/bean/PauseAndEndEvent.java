/*
 * Event object with an int type and a shutdown-origin flag, both public and set only in the
 * constructor.
 */
package cn.telveza.recruit.live.ui.room.bean;

public class PauseAndEndEvent {
    public  int type;
    public  boolean shutdownFromPlatform;  //是否是后台中央关播   false不是 true是


    public PauseAndEndEvent(int type,boolean shutdownFromPlatform) {
        this.type=type;
        this.shutdownFromPlatform=shutdownFromPlatform;
    }
}
