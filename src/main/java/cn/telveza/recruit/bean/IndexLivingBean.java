/*
 * Plain data holders for a response whose payload splits items into three lists: the outer object
 * keeps one DataBean, which keeps lists of IngBean, PreBean and ReviewBean entries. IngBean and
 * ReviewBean entries in turn keep lists of AnchorsBean and WorkPositionsBean. Every accessor only
 * stores or returns a reference, with no copying, validation or defaults, so values come in
 * through the setters and go out through the getters unchanged. Each nested class implements
 * Serializable, so any of them can be written with Java serialization when its list contents are
 * too.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class IndexLivingBean extends BaseBean{

    /**
     * Null until setData is called, so a chain such as getData().getIng() needs a null check at
     * both levels.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The three lists are independent, and any of them may be null while the others are set. Each
     * one is kept by reference, so a caller that mutates a list returned by a getter changes this
     * bean's contents as well.
     */
    public static class DataBean implements Serializable {
        private List<IngBean> Ing;
        private List<PreBean> Pre;
        private List<ReviewBean> Review;

        public List<IngBean> getIng() {
            return Ing;
        }

        public void setIng(List<IngBean> Ing) {
            this.Ing = Ing;
        }

        public List<PreBean> getPre() {
            return Pre;
        }

        public void setPre(List<PreBean> Pre) {
            this.Pre = Pre;
        }

        public List<ReviewBean> getReview() {
            return Review;
        }

        public void setReview(List<ReviewBean> Review) {
            this.Review = Review;
        }
    }


    /**
     * Carries the same six fields as ReviewBean but is a distinct type, so a List<IngBean> cannot
     * be assigned to the Review slot. Code that handles both kinds alike must copy field by field
     * or deal with each class separately.
     */
    public static class IngBean implements Serializable {

        private String PkRid;
        private String Title;
        private String Cover;
        /**
         * Primitive int, so a value never set reads as 0 and cannot be told apart from a real
         * count of zero.
         */
        private int Audience;
        /**
         * AnchorsBean and WorkPositionsBean are shared with ReviewBean, so a change to either
         * nested class affects both item kinds at once.
         */
        private List<AnchorsBean> Anchors;
        private List<WorkPositionsBean> WorkPositions;

        public String getPkRid() {
            return PkRid;
        }

        public void setPkRid(String PkRid) {
            this.PkRid = PkRid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public int getAudience() {
            return Audience;
        }

        public void setAudience(int Audience) {
            this.Audience = Audience;
        }

        public List<AnchorsBean> getAnchors() {
            return Anchors;
        }

        public void setAnchors(List<AnchorsBean> Anchors) {
            this.Anchors = Anchors;
        }

        public List<WorkPositionsBean> getWorkPositions() {
            return WorkPositions;
        }

        public void setWorkPositions(List<WorkPositionsBean> WorkPositions) {
            this.WorkPositions = WorkPositions;
        }


    }

    /**
     * Referenced from both the IngBean and ReviewBean lists; its three String fields are null
     * until their setters run.
     */
    public static class AnchorsBean implements Serializable {

        private String Name;
        private String HeadPortrait;
        private String EnterpriseName;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }
    }

    /**
     * Salary is held as a String, so this class applies no numeric parsing, unit or range check to
     * it.
     */
    public static class WorkPositionsBean implements Serializable {

        private String PkWpid;
        private String WorkPositionName;
        private String Salary;

        public String getPkWpid() {
            return PkWpid;
        }

        public void setPkWpid(String PkWpid) {
            this.PkWpid = PkWpid;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }
    }

    /**
     * Field for field the same as IngBean, but the two classes are not linked. A field added to
     * one does not appear in the other, so both need the same edit if both must carry it.
     */
    public static class ReviewBean implements Serializable {

        private String PkRid;
        private String Title;
        private String Cover;
        private int Audience;
        private List<AnchorsBean> Anchors;
        private List<WorkPositionsBean> WorkPositions;

        public String getPkRid() {
            return PkRid;
        }

        public void setPkRid(String PkRid) {
            this.PkRid = PkRid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public int getAudience() {
            return Audience;
        }

        public void setAudience(int Audience) {
            this.Audience = Audience;
        }

        public List<AnchorsBean> getAnchors() {
            return Anchors;
        }

        public void setAnchors(List<AnchorsBean> Anchors) {
            this.Anchors = Anchors;
        }

        public List<WorkPositionsBean> getWorkPositions() {
            return WorkPositions;
        }

        public void setWorkPositions(List<WorkPositionsBean> WorkPositions) {
            this.WorkPositions = WorkPositions;
        }


    }

    /**
     * Unlike the other two item kinds, it carries no anchor or position lists and no audience
     * count. It adds EnterpriseName and BeginTime, and BeginTime is kept as an unparsed String, so
     * no date format is enforced here.
     */
    public static class PreBean implements Serializable {

        private String PkRid;
        private String Title;
        private String Cover;
        private String EnterpriseName;
        private String BeginTime;

        public String getPkRid() {
            return PkRid;
        }

        public void setPkRid(String PkRid) {
            this.PkRid = PkRid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }
    }
}
