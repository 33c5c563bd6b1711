/*
 * Lists the subscription states of an incoming stream with integer codes 0 to 3 and text labels,
 * and resolves a state from its code.
 */
package cn.rongcloud.rtc.stream;

public enum RongRTCAVInputStreamState {
    INIT(0,"init"),
    SUBSCRIBING(1,"subscribing"),
    SUBSCRIBED(2,"Subscribed"),
    UNSUBSCRIBING(3,"unSubscribing");
    private int value;
    private String description;
    RongRTCAVInputStreamState(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans all constants, so an unmatched code such as -1 or 4 yields INIT rather than null, and
     * callers never get null back.
     */
    public static RongRTCAVInputStreamState getAVInputStreamState(int value)
    {
        for (RongRTCAVInputStreamState streamState : RongRTCAVInputStreamState.values())
        {
            if (value == streamState.value)
            {
                return streamState;
            }
        }
        return  INIT;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
