/*
 * Pairs an int sign-in type with a device ID string; the constructor sets both, and each has its
 * own setter.
 */
package cn.telveza.recruit.event;

public class SignInSortChangeEvent {
    /**
     * No constants for the sign-in type are defined here, so any int is accepted.
     */
    private int signInType;
    private String deviceId;

    public SignInSortChangeEvent(int signInType, String deviceId) {
        this.signInType = signInType;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getSignInType() {
        return signInType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSignInType(int signInType) {
        this.signInType = signInType;
    }
}
