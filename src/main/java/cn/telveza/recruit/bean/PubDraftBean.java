/*
 * Keeps a draft post as one Serializable object: text content, a creation time, an open-type code,
 * subject strings, a web link title and URL, a location and the chosen media. Media is held as
 * LocalMediaSerializable rather than the picture library's LocalMedia. transToLocalMediaSerialList
 * turns a LocalMedia list into the stored form, and transToLocalMediaList builds fresh LocalMedia
 * objects back from it. Both copy field by field.
 */
package cn.telveza.recruit.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PubDraftBean implements Serializable {

    /**
     * Public int codes for a draft's media kind, image 0 and video 1, for callers to compare
     * against.
     */
    public final static int TYPE_IMAGE = 0;
    public final static int TYPE_VIDEO = 1;

    /**
     * A plain long with no unit fixed here; it reads 0 until setCreateTime is called.
     */
    private long createTime;
    private String content;
    /**
     * The stored form of the draft's media; convert it with transToLocalMediaList before giving it
     * to code that expects LocalMedia.
     */
    private List<LocalMediaSerializable> localMediaSerializableList;
    private int openType;
    /**
     * Subject strings in the order given; null until set.
     */
    private List<String> subjectArray;
    private String webLinkTitle;
    private String webLinkUrl;
    /**
     * Null until set; DraftAddressBean keeps coordinates, address text and a region code together,
     * so one setter updates them all.
     */
    private DraftAddressBean draftAddressBean;


    /**
     * Builds LocalMedia objects from stored ones, one new object per entry in input order. A null
     * or empty input returns null, not an empty list, so callers must null-check: an empty list
     * gives null, while a list of 3 gives a new ArrayList of 3.
     */
    public static List<LocalMedia> transToLocalMediaList(List<LocalMediaSerializable> localMediaListSerial) {
        List<LocalMedia> localMediaList = null;
        if (null != localMediaListSerial && !localMediaListSerial.isEmpty()) {
            localMediaList = new ArrayList<>();
            for (int i = 0; i < localMediaListSerial.size(); i++) {
                // A fresh LocalMedia per entry, so the returned objects share nothing with the
                // stored ones beyond the values copied in.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setId(localMediaListSerial.get(i).getId());
                localMedia.setAndroidQToPath(localMediaListSerial.get(i).getAndroidQToPath());
                localMedia.setBucketId(localMediaListSerial.get(i).getBucketId());
                localMedia.setChecked(localMediaListSerial.get(i).isChecked());
                localMedia.setChooseModel(localMediaListSerial.get(i).getChooseModel());
                localMedia.setCompressed(localMediaListSerial.get(i).isCompressed());
                localMedia.setCompressPath(localMediaListSerial.get(i).getCompressPath());
                localMedia.setCut(localMediaListSerial.get(i).isCut());
                localMedia.setDuration(localMediaListSerial.get(i).getDuration());
                localMedia.setCutPath(localMediaListSerial.get(i).getCutPath());
                localMedia.setFileName(localMediaListSerial.get(i).getFileName());
                localMedia.setHeight(localMediaListSerial.get(i).getHeight());
                localMedia.setMaxSelectEnabledMask(localMediaListSerial.get(i).isMaxSelectEnabledMask());
                // loadLongImageStatus and isLongImage are written directly as fields on both
                // types, not through setters.
                localMedia.loadLongImageStatus = (localMediaListSerial.get(i).loadLongImageStatus);
                localMedia.isLongImage = (localMediaListSerial.get(i).isLongImage);
                localMedia.setWidth(localMediaListSerial.get(i).getWidth());
                localMedia.setHeight(localMediaListSerial.get(i).getHeight());
                localMedia.setRealPath(localMediaListSerial.get(i).getRealPath());
                localMedia.setOriginalPath(localMediaListSerial.get(i).getOriginalPath());
                localMedia.setOriginal(localMediaListSerial.get(i).isOriginal());
                localMedia.setMimeType(localMediaListSerial.get(i).getMimeType());
                localMedia.setNum(localMediaListSerial.get(i).getNum());
                localMedia.setParentFolderName(localMediaListSerial.get(i).getParentFolderName());
                localMedia.setPosition(localMediaListSerial.get(i).getPosition());
                localMedia.setPath(localMediaListSerial.get(i).getPath());
                localMedia.setSize(localMediaListSerial.get(i).getSize());
                localMedia.setOrientation(localMediaListSerial.get(i).getOrientation());
                // The output keeps the input order, so index i in the result matches index i in
                // the stored list.
                localMediaList.add(localMedia);
            }
        }
        return localMediaList;
    }

    /**
     * Mirror of transToLocalMediaList: copies the same fields from each LocalMedia into a new
     * LocalMediaSerializable, keeping order. It also returns null for a null or empty list, so
     * setLocalMediaSerializableList(transToLocalMediaSerialList(x)) stores null, not an empty
     * list, when x is empty.
     */
    public static List<LocalMediaSerializable> transToLocalMediaSerialList(List<LocalMedia> localMediaList) {
        List<LocalMediaSerializable> localMediaSerializableList = null;
        if (null != localMediaList && !localMediaList.isEmpty()) {
            localMediaSerializableList = new ArrayList<>();
            for (int i = 0; i < localMediaList.size(); i++) {
                // Any LocalMedia field not copied here is lost; a field added to the media must be
                // added to both methods to survive a round trip through them.
                LocalMediaSerializable localMediaSerializable = new LocalMediaSerializable();
                localMediaSerializable.setId(localMediaList.get(i).getId());
                localMediaSerializable.setAndroidQToPath(localMediaList.get(i).getAndroidQToPath());
                localMediaSerializable.setBucketId(localMediaList.get(i).getBucketId());
                localMediaSerializable.setChecked(localMediaList.get(i).isChecked());
                localMediaSerializable.setChooseModel(localMediaList.get(i).getChooseModel());
                localMediaSerializable.setCompressed(localMediaList.get(i).isCompressed());
                localMediaSerializable.setCompressPath(localMediaList.get(i).getCompressPath());
                localMediaSerializable.setCut(localMediaList.get(i).isCut());
                localMediaSerializable.setDuration(localMediaList.get(i).getDuration());
                localMediaSerializable.setCutPath(localMediaList.get(i).getCutPath());
                localMediaSerializable.setFileName(localMediaList.get(i).getFileName());
                localMediaSerializable.setHeight(localMediaList.get(i).getHeight());
                localMediaSerializable.setMaxSelectEnabledMask(localMediaList.get(i).isMaxSelectEnabledMask());
                localMediaSerializable.loadLongImageStatus = (localMediaList.get(i).loadLongImageStatus);
                localMediaSerializable.isLongImage = (localMediaList.get(i).isLongImage);
                localMediaSerializable.setWidth(localMediaList.get(i).getWidth());
                localMediaSerializable.setHeight(localMediaList.get(i).getHeight());
                localMediaSerializable.setRealPath(localMediaList.get(i).getRealPath());
                localMediaSerializable.setOriginalPath(localMediaList.get(i).getOriginalPath());
                localMediaSerializable.setOriginal(localMediaList.get(i).isOriginal());
                localMediaSerializable.setMimeType(localMediaList.get(i).getMimeType());
                localMediaSerializable.setNum(localMediaList.get(i).getNum());
                localMediaSerializable.setParentFolderName(localMediaList.get(i).getParentFolderName());
                localMediaSerializable.setPosition(localMediaList.get(i).getPosition());
                localMediaSerializable.setPath(localMediaList.get(i).getPath());
                localMediaSerializable.setSize(localMediaList.get(i).getSize());
                localMediaSerializable.setOrientation(localMediaList.get(i).getOrientation());
                localMediaSerializableList.add(localMediaSerializable);
            }
        }
        return localMediaSerializableList;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public DraftAddressBean getDraftAddressBean() {
        return draftAddressBean;
    }

    public List<LocalMediaSerializable> getLocalMediaSerializableList() {
        return localMediaSerializableList;
    }

    public int getOpenType() {
        return openType;
    }

    public List<String> getSubjectArray() {
        return subjectArray;
    }

    public String getWebLinkTitle() {
        return webLinkTitle;
    }

    public String getWebLinkUrl() {
        return webLinkUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDraftAddressBean(DraftAddressBean draftAddressBean) {
        this.draftAddressBean = draftAddressBean;
    }

    public void setLocalMediaSerializableList(List<LocalMediaSerializable> localMediaSerializableList) {
        this.localMediaSerializableList = localMediaSerializableList;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setSubjectArray(List<String> subjectArray) {
        this.subjectArray = subjectArray;
    }

    public void setWebLinkTitle(String webLinkTitle) {
        this.webLinkTitle = webLinkTitle;
    }

    public void setWebLinkUrl(String webLinkUrl) {
        this.webLinkUrl = webLinkUrl;
    }


    /**
     * Location attached to the draft. lat and lng are doubles that read 0.0 until set, so by value
     * alone an unset location looks the same as coordinates 0,0; address and regionCode are
     * separate strings.
     */
    public static class DraftAddressBean implements Serializable {
        private double lat;
        private double lng;
        private String address;
        private String regionCode;

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }
}
