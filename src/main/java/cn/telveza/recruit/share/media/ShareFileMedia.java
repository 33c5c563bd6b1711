/*
 * Plain holder for a file to share, made of a name and a path. The setters do no validation, and
 * both fields stay null until they are set.
 */
package cn.telveza.recruit.share.media;

/**
 * 本类用于：分享文件的实体。
 */

public class ShareFileMedia extends BaseShareMedia {

    // 文件名称，如：xx.pdf
    private String fileName;
    // 文件路径，如：/data/user/0/xx
    private String filePatch;

    public String getFileName() {
        return fileName;
    }

    public String getFilePatch() {
        return filePatch;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePatch(String filePatch) {
        this.filePatch = filePatch;
    }
}
