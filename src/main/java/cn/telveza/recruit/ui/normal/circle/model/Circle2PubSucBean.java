/*
 * Holds a response payload wrapping one circle entry, together with a praised flag and an integer
 * item type, on top of the shared BaseBean fields. The getters and setters only read and write
 * fields.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;

import java.io.Serializable;

public class Circle2PubSucBean extends BaseBean {

    /**
     * Null until set; callers reading getData() must handle a null value.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Java serialization of a DataBean also writes its Circle field, so that object's type must be
     * Serializable whenever the field is not null.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to false; the accessors are named isPraised and setPraised even though the
         * field is IsPraised.
         */
        private boolean IsPraised;
        private Circle2Main2LocalListBean.CircleBean Circle;
        /**
         * Defaults to 0 when never set.
         */
        private int ItemType;

        public boolean isPraised() {
            return IsPraised;
        }

        public void setPraised(boolean praised) {
            IsPraised = praised;
        }

        public Circle2Main2LocalListBean.CircleBean getCircle() {
            return Circle;
        }

        public void setCircle(Circle2Main2LocalListBean.CircleBean circle) {
            Circle = circle;
        }

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int itemType) {
            ItemType = itemType;
        }

    }


}
