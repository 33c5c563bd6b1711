/*
 * Models a two-level tag list. Data holds the top-level tags, each with a Level, a ParentID, a
 * TagName and a list of SubTag children. SubTag redefines equality by tag name, so lists of chosen
 * children can be searched or pruned by name alone.
 */
package cn.telveza.recruit.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class NormalRegisterLabelBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private int Level;
        private String ParentID;
        /**
         * Null until set; getSubTags returns this same list, so changes made through it change
         * this tag.
         */
        private List<SubTag> SubTags;
        private String TagName;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public List<SubTag> getSubTags() {
            return SubTags;
        }

        public void setSubTags(List<SubTag> subTags) {
            SubTags = subTags;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }
    }

    public static class SubTag implements Serializable {
        private int Level;

        private String ParentID;
        private String TagName;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String parentID) {
            ParentID = parentID;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String tagName) {
            TagName = tagName;
        }

        /**
         * Equality looks only at TagName, through TextUtils.equals, so two null names count as
         * equal. For example, SubTags named "A" with ParentID "1" and "2" are equal, and
         * List.contains or List.remove treats them as the same entry.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof SubTag)) {
                return false;
            }
            SubTag newEntity = (SubTag) obj;
            return TextUtils.equals(TagName, newEntity.TagName);
        }
    }
}
