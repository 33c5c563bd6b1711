/*
 * Holds a list of content items, each with content, type and display fields, times and a sort
 * order, all stored as strings except Sort. It also has a public timestamp that callers may set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetModelForAppBean extends BaseBean {

    /**
     * Null until set, not an empty list.
     */
    private ArrayList<DataBean> Data;
    /**
     * A public boxed Long with no accessor, so it stays null until a caller assigns it. Unboxing
     * it while null throws NullPointerException.
     */
    public Long savedTimeStamp;

    public ArrayList<DataBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * Content : nidmacsdndcnascoascmsaa
         * ContentType : Image
         * CreateTime : 2017-07-31 17:27:34
         * EndTime : 2018-03-12 15:25:57
         * Id : 2c1a5ddc-b021-4d80-9afc-a7920108ee0d
         * IsDisplay : Delete
         * IsRemove : False
         * Remarks : 测试备注
         * Sort : 0
         * StartTime : 2018-03-12 08:25:57
         * StyleType : 1
         * Type : Publish
         * UpdateTime : 2018-06-09 15:10:39
         */

        private String Content;
        private String ContentType;
        /**
         * In the sample, each time is a string shaped like "yyyy-MM-dd HH:mm:ss", so comparing
         * times or checking a StartTime to EndTime window needs parsing first.
         */
        private String CreateTime;
        private String EndTime;
        private String Id;
        /**
         * IsDisplay and IsRemove are text, not booleans; the sample holds "Delete" and "False".
         * Checks must therefore compare strings, and "False" will not equal "false" under equals.
         */
        private String IsDisplay;
        private String IsRemove;
        private String Remarks;
        /**
         * A primitive int, so it reads 0 when absent, the same as the sample value.
         */
        private int Sort;
        private String StartTime;
        /**
         * A string even though the sample value is a number, so compare it as text or parse it
         * first.
         */
        private String StyleType;
        private String Type;
        private String UpdateTime;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getIsDisplay() {
            return IsDisplay;
        }

        public void setIsDisplay(String IsDisplay) {
            this.IsDisplay = IsDisplay;
        }

        public String getIsRemove() {
            return IsRemove;
        }

        public void setIsRemove(String IsRemove) {
            this.IsRemove = IsRemove;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStyleType() {
            return StyleType;
        }

        public void setStyleType(String StyleType) {
            this.StyleType = StyleType;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
