/*
 * Wraps one string ID in a package-private field, so classes in this package can read or set it
 * directly.
 */
package cn.telveza.recruit.event;

public class WelcomeMessageReceivedEvent {
    String  pkWPID;
    public WelcomeMessageReceivedEvent(String pkWPID) {
        this.pkWPID =pkWPID;
    }

    public String getPkWPID() {
        return pkWPID;
    }

    public void setPkWPID(String pkWPID) {
        this.pkWPID = pkWPID;
    }
}
