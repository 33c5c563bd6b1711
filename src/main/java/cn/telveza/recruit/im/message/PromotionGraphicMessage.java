/*
 * Defines a Rong IM message content, tagged Noah:PromotionGraphic and marked counted and
 * persisted, that carries one content string plus optional sender user info. encode writes both as
 * UTF-8 JSON under the keys content and senderUserInfo, and the byte[] constructor reads those
 * keys back. writeToParcel and the Parcel constructor move the same two values in a fixed order.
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

@MessageTag(value = "Noah:PromotionGraphic", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PromotionGraphicMessage extends MessageContent {

	/**
	 * Android rebuilds instances from a Parcel through CREATOR, which delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<PromotionGraphicMessage> CREATOR = new Parcelable.Creator<PromotionGraphicMessage>() {
		@Override
		public PromotionGraphicMessage createFromParcel(Parcel source) {
			return new PromotionGraphicMessage(source);
		}

		@Override
		public PromotionGraphicMessage[] newArray(int size) {
			return new PromotionGraphicMessage[size];
		}
	};
	private String content;

	public PromotionGraphicMessage() {

	}

	/**
	 * obtain returns an empty message whose content stays null until setContent is called.
	 */
	public static PromotionGraphicMessage obtain(){
		return new PromotionGraphicMessage();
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
			// Content is written before user info because the Parcel constructor reads them back
			// in that same order; swapping either side would misread both values.
			ParcelUtils.writeToParcel(dest, this.content);
			ParcelUtils.writeToParcel(dest, this.getUserInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PromotionGraphicMessage(byte[] data) {
		super(data);
		try {
			String jsonStr = new String(data, StandardCharsets.UTF_8);
			JSONObject jsonObject = new JSONObject(jsonStr);

			// A missing key leaves that field null. Malformed JSON is caught and leaves both
			// fields unset instead of failing the decode.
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

	public PromotionGraphicMessage(Parcel parcel) {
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
