/*
 * Models a response whose Data is a list of DataBean entries, with the error fields inherited from
 * BaseBean. Each entry nests four levels deep: a DataBean holds one MaterialBeanX, which holds one
 * ContentBean, which holds a list of MaterialBean items, and each item points at one MediaBean and
 * its MediaExpandBean. Every class is a plain holder whose getters and setters return or replace
 * the stored reference with no checks. Unset object fields therefore read as null and unset int
 * fields read as 0, so callers walking the chain top-down must null-check at each level.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the Data list; ErrCode, ErrMsg and Serializable all come from BaseBean.
 */
public class ADsBean extends BaseBean {


    private List<DataBean> Data;

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's
     * contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested classes do not inherit Serializable from the outer class, so each level
     * declares it itself; a non-serializable field anywhere in the chain would make Java
     * serialization of the whole response fail.
     */
    public static class DataBean implements Serializable {

        /**
         * A single object, unlike ContentBean's Material, which is a list of a different type; the
         * X suffix is what keeps the two class names apart.
         */
        private MaterialBeanX Material;
        private String Name;
        private String PK_SID;
        private String SiteNo;

        public MaterialBeanX getMaterial() {
            return Material;
        }

        public String getName() {
            return Name;
        }

        public String getPK_SID() {
            return PK_SID;
        }

        public String getSiteNo() {
            return SiteNo;
        }

        public void setMaterial(MaterialBeanX Material) {
            this.Material = Material;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPK_SID(String PK_SID) {
            this.PK_SID = PK_SID;
        }

        public void setSiteNo(String SiteNo) {
            this.SiteNo = SiteNo;
        }

        public static class MaterialBeanX implements Serializable {

            private ContentBean Content;
            /**
             * Name exists both here and on DataBean, and the two are separate values on different
             * levels.
             */
            private String Name;
            private String PK_MID;

            public ContentBean getContent() {
                return Content;
            }

            public String getName() {
                return Name;
            }

            public String getPK_MID() {
                return PK_MID;
            }

            public void setContent(ContentBean Content) {
                this.Content = Content;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPK_MID(String PK_MID) {
                this.PK_MID = PK_MID;
            }

            public static class ContentBean  implements Serializable {

                private String GroupName;
                private List<MaterialBean> Material;

                public String getGroupName() {
                    return GroupName;
                }

                public List<MaterialBean> getMaterial() {
                    return Material;
                }

                public void setGroupName(String GroupName) {
                    this.GroupName = GroupName;
                }

                public void setMaterial(List<MaterialBean> Material) {
                    this.Material = Material;
                }

                public static class MaterialBean  implements Serializable {

                    /**
                     * LinkUrl and MediaUrl are kept as plain strings; nothing here validates or
                     * parses them.
                     */
                    private String LinkUrl;
                    /**
                     * Holds one MediaBean per item, and getMedia returns null if none was set.
                     */
                    private MediaBean Media;
                    private String Title;

                    public String getLinkUrl() {
                        return LinkUrl;
                    }

                    public MediaBean getMedia() {
                        return Media;
                    }

                    public String getTitle() {
                        return Title;
                    }

                    public void setLinkUrl(String LinkUrl) {
                        this.LinkUrl = LinkUrl;
                    }

                    public void setMedia(MediaBean Media) {
                        this.Media = Media;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
                    }

                    public static class MediaBean  implements Serializable {

                        private MediaExpandBean MediaExpand;
                        /**
                         * MediaType is a bare int code with no constants declared here, so its
                         * meaning rests with the code that reads it.
                         */
                        private int MediaType;
                        private String MediaUrl;

                        public MediaExpandBean getMediaExpand() {
                            return MediaExpand;
                        }

                        public int getMediaType() {
                            return MediaType;
                        }

                        public String getMediaUrl() {
                            return MediaUrl;
                        }

                        public void setMediaExpand(MediaExpandBean MediaExpand) {
                            this.MediaExpand = MediaExpand;
                        }

                        public void setMediaType(int MediaType) {
                            this.MediaType = MediaType;
                        }

                        public void setMediaUrl(String MediaUrl) {
                            this.MediaUrl = MediaUrl;
                        }

                        /**
                         * Size and time length are ints, so they cannot hold values above
                         * Integer.MAX_VALUE, which is about 2.1 billion.
                         */
                        public static class MediaExpandBean  implements Serializable {

                            private int MediaSize;
                            private int MediaTimeLength;

                            public int getMediaSize() {
                                return MediaSize;
                            }

                            public int getMediaTimeLength() {
                                return MediaTimeLength;
                            }

                            public void setMediaSize(int MediaSize) {
                                this.MediaSize = MediaSize;
                            }

                            public void setMediaTimeLength(int MediaTimeLength) {
                                this.MediaTimeLength = MediaTimeLength;
                            }
                        }
                    }
                }
            }
        }
    }
}
