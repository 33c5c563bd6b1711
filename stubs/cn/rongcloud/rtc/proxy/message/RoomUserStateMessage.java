// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.proxy.message;

import cn.rongcloud.rtc.proxy.message.messagebeans.UserState;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sent by the room when users join, leave or go offline:
 * {"users":[{"userId":"u2","state":0}]} with state 0 join, 1 left, 2 offline.
 */
@MessageTag(value = "RCRTC:state", flag = MessageTag.NONE)
public class RoomUserStateMessage extends MessageContent {
    private final List<UserState> userStates = new ArrayList<>();

    public RoomUserStateMessage(List<UserState> userStates) {
        if (userStates != null) {
            this.userStates.addAll(userStates);
        }
    }

    public RoomUserStateMessage(byte[] data) {
        try {
            JSONArray users = new JSONObject(new String(data, StandardCharsets.UTF_8)).optJSONArray("users");
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                userStates.add(new UserState(u.optString("userId"), UserState.State.valueOf(u.optInt("state", -1))));
            }
        } catch (JSONException e) {
            userStates.clear();
        }
    }

    @Override
    public byte[] encode() {
        JSONArray users = new JSONArray();
        try {
            for (UserState s : userStates) {
                users.put(new JSONObject().put("userId", s.getUserId()).put("state", s.getState().getValue()));
            }
            return new JSONObject().put("users", users).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    public List<UserState> getUserStates() {
        return userStates;
    }
}
