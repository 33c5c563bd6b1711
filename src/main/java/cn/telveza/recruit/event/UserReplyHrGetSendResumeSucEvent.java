/*
 * Carries a resume name, a link data string and a boolean flag; the constructor sets all three,
 * and each can be changed by its own setter.
 */
package cn.telveza.recruit.event;

public class UserReplyHrGetSendResumeSucEvent {
    private String resumeName;
    private String linkData;

    public UserReplyHrGetSendResumeSucEvent(String resumeName, String linkData, boolean isSystemGetResume) {
        this.resumeName = resumeName;
        this.linkData = linkData;
        this.systemGetResume = isSystemGetResume;
    }

    public String getLinkData() {
        return linkData;
    }

    public String getResumeName() {
        return resumeName;
    }


    /**
     * This field is declared after the constructor and getters, but field order does not matter in
     * Java, so the constructor's isSystemGetResume argument still fills it.
     */
    private boolean systemGetResume;

    public boolean isSystemGetResume() {
        return systemGetResume;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public void setSystemGetResume(boolean systemGetResume) {
        this.systemGetResume = systemGetResume;
    }
}
