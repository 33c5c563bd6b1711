// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.proxy.message;

import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Room signalling that carries a list of resources, encoded as {"&lt;key&gt;":[resource...]}
 * where each resource is MediaResourceInfo's JSON (tag, msid, mediaType, uri, features, state).
 */
abstract class ResourceMessage extends MessageContent {
    private final String key;
    final List<MediaResourceInfo> resources = new ArrayList<>();

    ResourceMessage(String key, List<MediaResourceInfo> resources) {
        this.key = key;
        if (resources != null) {
            this.resources.addAll(resources);
        }
    }

    ResourceMessage(String key, byte[] data) {
        this.key = key;
        try {
            JSONArray array = new JSONObject(new String(data, StandardCharsets.UTF_8)).optJSONArray(key);
            for (int i = 0; array != null && i < array.length(); i++) {
                resources.add(new MediaResourceInfo(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            resources.clear();
        }
    }

    @Override
    public byte[] encode() {
        JSONArray array = new JSONArray();
        for (MediaResourceInfo info : resources) {
            array.put(info.getJsonObject());
        }
        try {
            return new JSONObject().put(key, array).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + resources;
    }
}
