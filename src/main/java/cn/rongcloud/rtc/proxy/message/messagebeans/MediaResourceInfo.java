/*
 * Holds one published media resource (tag, stream id, numeric media type, uri, feature string and
 * resource state) and converts it between a JSON object, an Android Parcel and a local output
 * stream. getJsonObject and the JSON constructor use the same keys: "tag", "msid", "mediaType",
 * "uri", "features" and "state". writeToParcel and the Parcel constructor use the same field
 * order, so each pair must be changed together. The media type is kept as an int and turned into a
 * MediaType only in getType and setType.
 */
package cn.rongcloud.rtc.proxy.message.messagebeans;

import android.os.Parcel;
import android.os.Parcelable;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体资源信息
 */
public class MediaResourceInfo implements Parcelable {
    public static final Creator<MediaResourceInfo> CREATOR = new Creator<MediaResourceInfo>() {
        @Override
        public MediaResourceInfo createFromParcel(Parcel in) {
            return new MediaResourceInfo(in);
        }

        @Override
        public MediaResourceInfo[] newArray(int size) {
            return new MediaResourceInfo[size];
        }
    };
    /**
     * Defaults to "RongCloudRTC", which the no-argument constructor keeps; the JSON constructor
     * replaces it with "" when the "tag" key is absent.
     */
    private String tag = "RongCloudRTC";
    private String streamId;
    private int type;
    private String uri;
    private String features;
    /**
     * Starts as NORMAL so objects from constructors that never set it still have a state value for
     * getJsonObject and writeToParcel to read.
     */
    private ResourceState resourceState = ResourceState.NORMAL;

    public MediaResourceInfo(String tag, String streamId, int type, String uri, String features) {
        this.tag = tag;
        this.streamId = streamId;
        this.type = type;
        this.uri = uri;
        this.features = features;
    }

    public JSONObject getJsonObject() {
        JSONObject jObj = new JSONObject();
        try {
            // putOpt skips null values, so any null field leaves its key out of the object; the
            // JSON constructor then leaves that field at its default.
            jObj.putOpt("tag", tag);
            jObj.putOpt("msid", streamId);
            jObj.putOpt("mediaType", type);
            jObj.putOpt("uri", uri);
            jObj.putOpt("features", features);
            jObj.putOpt("state", resourceState.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    public ResourceState getResourceState() {
        return resourceState;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getTag() {
        return tag;
    }

    public MediaType getType() {
        return MediaType.getMediaType(type);
    }

    public String getUri() {
        return uri;
    }

    public boolean isSupportTiny() {
        // Plain substring test on the feature text: "simulcast" anywhere in it gives true, and a
        // null feature string gives false.
        return features != null && features.contains("simulcast");
    }

    public void setResourceState(ResourceState resourceState) {
        this.resourceState = resourceState;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(MediaType type) {
        this.type = type.getValue();
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "MediaResourceInfo{" +
                "tag='" + tag + '\'' +
                ", streamId='" + streamId + '\'' +
                ", type=" + type +
                ", uri='" + uri + '\'' +
                ", features='" + features + '\'' +
                ", resourceState=" + resourceState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is tag, stream id, type, uri, features, state, and the Parcel constructor
        // reads in exactly this order.
        dest.writeString(this.tag);
        dest.writeString(this.streamId);
        dest.writeInt(this.type);
        dest.writeString(this.uri);
        dest.writeString(this.features);
        dest.writeInt(this.resourceState.getValue());
    }

    /**
     * Features are not copied from the stream, so isSupportTiny returns false for objects built
     * here.
     */
    public MediaResourceInfo(RongRTCAVOutputStream stream) {
        this.tag = stream.getTag();
        this.streamId = stream.getMediaId();
        this.type = stream.getMediaType().getValue();
        this.uri = stream.getMediaUrl();
        this.resourceState = stream.getResourceState();
    }

    protected MediaResourceInfo(Parcel in) {
        this.tag = in.readString();
        this.streamId = in.readString();
        this.type = in.readInt();
        this.uri = in.readString();
        this.features = in.readString();
        this.resourceState = ResourceState.valueOf(in.readInt());
    }

    public MediaResourceInfo() {
    }

    /**
     * Missing keys leave fields at their defaults, except tag, which becomes "". A JSONException,
     * such as a non-numeric "mediaType", stops parsing at that key and leaves every later field
     * unset.
     */
    public MediaResourceInfo(JSONObject jObj) {
        try {
            if (jObj.has("tag")) {
                tag = jObj.getString("tag");
            } else {
                tag = "";
            }
            if (jObj.has("msid")) {
                streamId = jObj.getString("msid");
            }
            //基于判断主流时需要获取主流tag
            try {
                // When the stream id contains the current user's id, the tag is rebuilt from the
                // stream id and any JSON "tag" is overridden. For example, with user "u1", stream
                // id "u1_screen" gives tag "screen", and a stream id with no underscore gives
                // "RongCloudRTC". Any exception here, such as contains(null) when no user id is
                // available, is swallowed and the JSON tag is kept.
                String userId = CenterManager.getInstance().getUserId();
                if (streamId != null && streamId.contains(userId)) {
                    int lastIndex = streamId.lastIndexOf('_');
                    tag = (lastIndex == -1) ? "RongCloudRTC" : streamId.substring(lastIndex + 1);
                }
            } catch (Exception ignore) {
            }

            // The key is read only if present, so type stays 0 when "mediaType" is missing.
            if (jObj.has("mediaType")) {
                type = jObj.getInt("mediaType");
            }
            if (jObj.has("uri")) {
                uri = jObj.getString("uri");
            }
            if (jObj.has("features")) {
                features = jObj.getString("features");
            }
            if (jObj.has("state")) {
                resourceState = ResourceState.valueOf(jObj.getInt("state"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
