/*
 * Holds a live-room record as nested plain data. The outer class, a BaseBean subclass, carries one
 * DataBean, which points to a MediaBean for its video and to a list of AnchorsBean entries. Each
 * class only stores and returns values through getters and setters. Nothing is validated or
 * derived, so unset ints read 0 and unset references read null. The nested classes implement
 * Serializable, and Java serialization needs every object reached from a serialized DataBean,
 * including the list implementations, to be serializable too.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class LiveRoomSaveBean extends BaseBean {

    /**
     * getData() returns null until setData is called, so a chained getData().getTitle() on an
     * instance that was never filled throws NullPointerException.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Field names keep the capitalized spelling of the keys in the sample below. WorkPositionType
     * and WorkPositions are extra fields that the sample does not list.
     */
    public static class DataBean implements Serializable {
        /**
         * Step : 0
         * Title : string
         * Cover : string
         * Video : {"MediaUrl":"string","MediaType":1,"MediaExpand":{"MediaHeight":1,"MediaWidth":1,"BestFrameUrl":"string"}}
         * BeginTime : string
         * Material : string
         * Description : string
         * PkRid : string
         * Anchors : [{"Name":"string","PositionName":"string","HeadPortrait":"string"}]
         */

        private int Step;
        private String Title;
        private String Cover;
        /**
         * Reuses MediaBean, so the video carries the same MediaExpandBean as other beans,
         * including its MediaSize and MediaTimeLength fields, which the sample here omits.
         */
        private MediaBean Video;
        private String BeginTime;
        private String Material;
        private String Description;
        private String PkRid;
        /**
         * Holds entries of AnchorsBean, which is a sibling nested class of the outer bean and is
         * not declared inside DataBean. A null list means nothing was set, which is not the same
         * as an empty list.
         */
        private List<AnchorsBean> Anchors;
        /**
         * WorkPositionType is an int that defaults to 0, while WorkPositions is a list of strings.
         * Nothing here ties the two together or checks that they agree.
         */
        private int WorkPositionType;
        private List<String> WorkPositions;

        public List<AnchorsBean> getAnchors() {
            return Anchors;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getCover() {
            return Cover;
        }

        public String getDescription() {
            return Description;
        }

        public String getMaterial() {
            return Material;
        }

        public String getPkRid() {
            return PkRid;
        }

        public int getStep() {
            return Step;
        }

        public String getTitle() {
            return Title;
        }

        public MediaBean getVideo() {
            return Video;
        }

        public int getWorkPositionType() {
            return WorkPositionType;
        }

        public List<String> getWorkPositions() {
            return WorkPositions;
        }

        /**
         * The setters store the given reference itself, so later changes to that list are also
         * seen through getAnchors().
         */
        public void setAnchors(List<AnchorsBean> anchors) {
            Anchors = anchors;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public void setCover(String cover) {
            Cover = cover;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setMaterial(String material) {
            Material = material;
        }

        public void setPkRid(String pkRid) {
            PkRid = pkRid;
        }

        public void setStep(int step) {
            Step = step;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setVideo(MediaBean video) {
            Video = video;
        }

        public void setWorkPositionType(int workPositionType) {
            WorkPositionType = workPositionType;
        }

        public void setWorkPositions(List<String> workPositions) {
            WorkPositions = workPositions;
        }

    }

    /**
     * Each entry describes one anchor with three string fields, all null until their setters run.
     */
    public static class AnchorsBean implements Serializable {

        /**
         * Name : string
         * PositionName : string
         * HeadPortrait : string
         */

        private String Name;
        private String PositionName;
        private String HeadPortrait;

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public String getPositionName() {
            return PositionName;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPositionName(String positionName) {
            PositionName = positionName;
        }

    }
}
