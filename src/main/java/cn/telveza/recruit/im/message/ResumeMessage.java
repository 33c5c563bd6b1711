/*
 * Defines a Rong IM message content, tagged Noah:UserResumeAttachment and marked counted and
 * persisted, holding one content string and optional sender user info. encode writes them as UTF-8
 * JSON under the keys content and senderUserInfo, and the byte[] constructor parses the same keys.
 * writeToParcel and the Parcel constructor transfer the two values in a fixed order.
 */
package cn.telveza.recruit.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

@MessageTag(value = "Noah:UserResumeAttachment", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ResumeMessage extends MessageContent {

	/**
	 * Android recreates instances from a Parcel through CREATOR, which calls the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<ResumeMessage> CREATOR = new Parcelable.Creator<ResumeMessage>() {
		@Override
		public ResumeMessage createFromParcel(Parcel source) {
			return new ResumeMessage(source);
		}

		@Override
		public ResumeMessage[] newArray(int size) {
			return new ResumeMessage[size];
		}
	};
	private String content;

	public ResumeMessage() {

	}

	/**
	 * obtain gives an empty message; content stays null until setContent is called.
	 */
	public static ResumeMessage obtain(){
		return new ResumeMessage();
	}

	@Override
	public byte[] encode() {
		JSONObject json = new JSONObject();
		try {
			json.put("content", content);
			if (getJSONUserInfo() != null) {
				json.putOpt("senderUserInfo", getJSONUserInfo());
			}

			return json.toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null is returned only when building or encoding the JSON throws.
		return null;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		try {
			// The write order, content then user info, must match the read order in the Parcel
			// constructor, or both fields come back wrong.
			ParcelUtils.writeToParcel(dest, this.content);
			ParcelUtils.writeToParcel(dest, this.getUserInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ResumeMessage(byte[] data) {
		super(data);
		try {
			String jsonStr = new String(data, StandardCharsets.UTF_8);
			JSONObject jsonObject = new JSONObject(jsonStr);

			// A missing key leaves that field null. Malformed JSON is caught, so decoding yields a
			// message with both fields unset.
			if (jsonObject.has("content")) {
				setContent(jsonObject.getString("content"));
			}

			if (jsonObject.has("senderUserInfo")) {
				setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("senderUserInfo")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ResumeMessage(Parcel parcel) {
		try {
			this.setContent(ParcelUtils.readFromParcel(parcel));
			this.setUserInfo(ParcelUtils.readFromParcel(parcel,UserInfo.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
