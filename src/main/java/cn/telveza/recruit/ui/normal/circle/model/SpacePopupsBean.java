/*
 * Carries a list of popup entries, each with image and link strings, a text, and integer position
 * and tab values. Only plain accessors are added to BaseBean.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SpacePopupsBean extends BaseBean {


    /**
     * Null until set, which differs from an empty list; code iterating getData() must handle both.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so entries can be passed through Java serialization; all fields are Strings or
     * ints.
     */
    public static class DataBean implements Serializable {

        /**
         * Image, Link and Text are stored as given, and may each be null.
         */
        private String Image;
        private String Link;
        private String Text;
        /**
         * Position and Tab default to 0 when never set, so an unset value cannot be told apart
         * from an explicit 0.
         */
        private int Position;
        private int Tab;

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getPosition() {
            return Position;
        }

        public void setPosition(int Position) {
            this.Position = Position;
        }

        public int getTab() {
            return Tab;
        }

        public void setTab(int Tab) {
            this.Tab = Tab;
        }
    }

}
