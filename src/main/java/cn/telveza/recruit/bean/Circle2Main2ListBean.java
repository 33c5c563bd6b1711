/*
 * Models one page of rows, each holding only an item type and a list of image strings. It uses the
 * same PageSize, Rows and Total paging shape as the other list beans.
 */
package cn.telveza.recruit.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Circle2Main2ListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    public static class RowsBean implements Serializable, MultiItemEntity {
        /**
         * These fields are lower-case and have no serialized-name mapping, so a reader binding by
         * field name would need keys spelled itemType and imageList.
         */
        private int itemType;
        private List<String> imageList;

        public List<String> getImageList() {
            return imageList;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * PageSize and Total are ints returned as stored, and Rows is null until set.
         */
        private int PageSize;
        private List<RowsBean> Rows;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }



}
