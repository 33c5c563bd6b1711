/*
 * A version check result with a version number, download URL and description. It is not a BaseBean
 * reply.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class AppupdateVersionBean implements Serializable {
    private String VersionNum;
    private String DownloadUrl;
    private String VersionDesc;

    public String getVersionNum() {
        return VersionNum;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }
}
