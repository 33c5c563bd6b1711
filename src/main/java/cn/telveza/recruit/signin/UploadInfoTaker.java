/*
 * Carries a device ID and an enable status. The one-argument constructor leaves enableStatus at 0,
 * the same value as SigninConst.DisableSetting.
 */
package cn.telveza.recruit.signin;

public class UploadInfoTaker {
    public int enableStatus;
    public String deviceId;

    public UploadInfoTaker(int enableStatus, String deviceId) {
        this.enableStatus = enableStatus;
        this.deviceId = deviceId;
    }

    public UploadInfoTaker(String deviceId) {
        this.deviceId = deviceId;
    }
}
