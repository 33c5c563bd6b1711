/*
 * Holds a PDF file's name, path, size, date text and selection flag, and can be passed between
 * components as a Parcelable. The string getters return an empty string instead of null.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must handle fields in the
 * same order: name, path, size, time.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.os.Parcel;
import android.os.Parcelable;

public class PDFFileInfo implements Parcelable {

    /** 文件名 */
    private String fileName;
    /** 文件路径 */
    private String filePath;
    /** 文件大小 */
    private long fileSize;
    /** 文件日期 */
    private String time;
    /** 是否选中 */
    private boolean select;

    public PDFFileInfo() {}

    public String getFileName() {
        // Null, such as a value never set or read back as null from a parcel, comes out as an
        // empty string, so callers can skip null checks.
        return fileName == null ? "" : fileName;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isSelect() {
        return select;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "PDFFildeInfo{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", time='" + time + '\'' +
                ", isSelect=" + select +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only four fields are written; select is not, so an instance rebuilt from a parcel always
        // starts with select false.
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeString(this.time);
    }

    protected PDFFileInfo(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.time = in.readString();
    }

    public static final Parcelable.Creator<PDFFileInfo> CREATOR = new Parcelable.Creator<PDFFileInfo>() {
        @Override
        public PDFFileInfo createFromParcel(Parcel source) {
            return new PDFFileInfo(source);
        }

        @Override
        public PDFFileInfo[] newArray(int size) {
            // Returns an array of size entries, all null, for the parcel code to fill.
            return new PDFFileInfo[size];
        }
    };
}
