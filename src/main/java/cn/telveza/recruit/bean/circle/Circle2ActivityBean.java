/*
 * Holds a list of DataBean entries, each a flat set of display strings plus an integer ItemType,
 * inside a BaseBean subclass; the classes only store and return values, with no checks or logic
 * between them.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Circle2ActivityBean extends BaseBean {

    /**
     * Stays null until setData is called; getData returns this same list reference, so a caller's
     * edits to it are seen by every other holder.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean implements Serializable{

        private String background;
        private String buttonImg;
        private String clickUrl;
        /**
         * Defaults to 0 when never set, so a stored 0 cannot be told apart from an absent value.
         */
        private int ItemType;
        private String text;

        public String getBackground() {
            return background;
        }

        public String getButtonImg() {
            return buttonImg;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public int getItemType() {
            return ItemType;
        }

        public String getText() {
            return text;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setButtonImg(String buttonImg) {
            this.buttonImg = buttonImg;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setItemType(int ItemType) {
            this.ItemType = ItemType;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
