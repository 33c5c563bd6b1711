/*
 * Describes how complete a user's resume is. Data holds an integer completeness value, its string
 * form, an online time, one resume attachment and a list of work attachments. AccessoryBean serves
 * both the single ResumeAccessory and every entry of WorkCollection, so a change to that type
 * affects both. No method computes or checks anything; getters return the stored references, so a
 * caller that edits the returned list edits this object's list.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserResumePerfectionBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The int and ResumePerfectionStr are stored separately and nothing ties them together;
         * setting one leaves the other unchanged.
         */
        private int ResumePerfection;
        /**
         * Null rather than empty when never set, so check for null before iterating.
         */
        private List<AccessoryBean> WorkCollection;
        private AccessoryBean ResumeAccessory;
        private String OnlineTime;
        private String ResumePerfectionStr;

        public String getOnlineTime() {
            return OnlineTime;
        }

        public AccessoryBean getResumeAccessory() {
            return ResumeAccessory;
        }

        public int getResumePerfection() {
            return ResumePerfection;
        }

        public String getResumePerfectionStr() {
            return ResumePerfectionStr;
        }

        public List<AccessoryBean> getWorkCollection() {
            return WorkCollection;
        }

        public void setOnlineTime(String onlineTime) {
            OnlineTime = onlineTime;
        }

        public void setResumeAccessory(AccessoryBean resumeAccessory) {
            ResumeAccessory = resumeAccessory;
        }

        public void setResumePerfection(int resumePerfection) {
            ResumePerfection = resumePerfection;
        }

        public void setResumePerfectionStr(String resumePerfectionStr) {
            ResumePerfectionStr = resumePerfectionStr;
        }

        public void setWorkCollection(List<AccessoryBean> workCollection) {
            WorkCollection = workCollection;
        }
    }

    /**
     * Declared directly in the outer class rather than inside DataBean, so other code refers to it
     * as GetUserResumePerfectionBean.AccessoryBean.
     */
    public static class AccessoryBean implements Serializable {
        private String Name;
        private int Size;
        private String CreatTime;
        private String Url;
        private String Extension;
        /**
         * The only field here that starts with a lower-case letter. Its serialized name therefore
         * differs in case from the others, and any case-sensitive mapper treats accessoryType and
         * AccessoryType as distinct names.
         */
        private int accessoryType;
        private String Id;

        public int getAccessoryType() {
            return accessoryType;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public String getExtension() {
            return Extension;
        }

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getSize() {
            return Size;
        }

        public String getUrl() {
            return Url;
        }

        public void setAccessoryType(int accessoryType) {
            this.accessoryType = accessoryType;
        }

        public void setCreatTime(String creatTime) {
            CreatTime = creatTime;
        }

        public void setExtension(String extension) {
            Extension = extension;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSize(int size) {
            Size = size;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }
}
