// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.engine.report;

/** The figures of one sent or received track. */
public class StatusBean {
    public String uid;
    public float bitRate;
    public float packetLostRate;
    public int googJitterReceived;
    public String codecName;
    public String codecImplementationName;
    public int googFirsReceived;
    public String googNacksReceived;
    public String googPlisReceived;
    public int rtt;
    public int googRenderDelayMs;
    public int frameRate;
    public int frameHeight;
    public int frameWidth;
    public String audioOutputLevel;
}
