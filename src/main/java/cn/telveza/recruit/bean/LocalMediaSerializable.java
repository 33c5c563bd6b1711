/*
 * Serializable holder of media data: a set of path strings, duration, type, size, dimensions,
 * orientation, selection state and folder details. Each private field has a getter and setter that
 * store or return the value unchanged, null included, with no checks between fields. The two
 * public fields have no accessors. No serialVersionUID is declared, so Java derives one from the
 * class's shape. Adding, removing or renaming fields or methods changes it, and copies serialized
 * before such a change then fail to read back.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * The picker's LocalMedia fields that a saved draft keeps.
 */
public class LocalMediaSerializable implements Serializable {
    /**
     * Public and without accessors, unlike every other field; callers read and write these two
     * directly.
     */
    public int loadLongImageStatus;
    public boolean isLongImage;
    private long id;
    /**
     * The path fields are independent strings, and nothing here decides which one applies or keeps
     * them consistent.
     */
    private String path;
    private String realPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    /**
     * Held as a long, like size and bucketId, while width, height, position and orientation are
     * ints.
     */
    private long duration;
    /**
     * The boolean fields use isX getters and default to false until set.
     */
    private boolean checked;
    private boolean cut;
    private int position;
    private int num;
    private String mimeType;
    private int chooseModel;
    private boolean compressed;
    private int width;
    private int height;
    private long size;
    private boolean original;
    private String fileName;
    private String parentFolderName;
    private int orientation;
    private long bucketId;
    /**
     * Stored and returned like the other flags, with no link to num, position or checked.
     */
    private boolean maxSelectEnabledMask;

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String value) {
        this.realPath = value;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String value) {
        this.originalPath = value;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String value) {
        this.compressPath = value;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String value) {
        this.cutPath = value;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String value) {
        this.androidQToPath = value;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long value) {
        this.duration = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int value) {
        this.num = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public int getChooseModel() {
        return chooseModel;
    }

    public void setChooseModel(int value) {
        this.chooseModel = value;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        this.size = value;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getParentFolderName() {
        return parentFolderName;
    }

    public void setParentFolderName(String value) {
        this.parentFolderName = value;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int value) {
        this.orientation = value;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long value) {
        this.bucketId = value;
    }

    public boolean isMaxSelectEnabledMask() {
        return maxSelectEnabledMask;
    }

    public void setMaxSelectEnabledMask(boolean maxSelectEnabledMask) {
        this.maxSelectEnabledMask = maxSelectEnabledMask;
    }
}
