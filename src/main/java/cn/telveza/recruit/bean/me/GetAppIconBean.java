/*
 * Holds a list of icon entries, each with an image path, a display name, a Sort number and a link
 * path; the outer bean only wraps the list.
 */
package cn.telveza.recruit.bean.me;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetAppIconBean extends BaseBean {

    /**
     * Null when never set; the list comes back in the order it was stored, since nothing here
     * sorts it by Sort.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * IconImgUrl : public/System/CellPhoneIcons/191858062122501001.jpg
         * IconName : 我的面试
         * Sort : 1
         * LinkPath : #\pages\company\mine\myInterview
         */

        private String IconImgUrl;
        private String IconName;
        /**
         * An entry whose Sort was never set reads as 0.
         */
        private int Sort;
        private String LinkPath;

        public String getIconImgUrl() {
            return IconImgUrl;
        }

        public void setIconImgUrl(String IconImgUrl) {
            this.IconImgUrl = IconImgUrl;
        }

        public String getIconName() {
            return IconName;
        }

        public void setIconName(String IconName) {
            this.IconName = IconName;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getLinkPath() {
            return LinkPath;
        }

        public void setLinkPath(String LinkPath) {
            this.LinkPath = LinkPath;
        }
    }
}
