/*
 * Custom message content registered with the messaging SDK under the tag Noah:JobsMsg and flagged
 * as persisted and counted. It carries one content string plus optional sender info. It is encoded
 * as a UTF-8 JSON object and can be rebuilt from those bytes or from a Parcel.
 * getMessageDescription parses content as a work position to build a summary line.
 */
package cn.telveza.recruit.im.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.util.GsonUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import org.json.JSONObject;

@MessageTag(value = "Noah:JobsMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class WelcomeMessage extends MessageContent {
  private String content;

  public WelcomeMessage() {

  }

  @Override
  public byte[] encode() {
    JSONObject jsonObj = new JSONObject();
    try {
      jsonObj.put("content", content);
      if (getJSONUserInfo() != null)
        jsonObj.putOpt("senderUserInfo", this.getJSONUserInfo());
      return jsonObj.toString().getBytes("UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
      // An encoding failure is printed and returns null instead of throwing.
      return null;
    }

  }

  public String getContent() {
    return content;
  }

  public String getMessageDescription() {
    String showJobContent = "收到一条岗位信息";
    // The default summary stays when content is empty, fails to parse, or has no position name.
    // Parse errors are also reported through BuglyHelper.
    if (!TextUtils.isEmpty(content)) {
      try {
        UserGetIMConnectBean.WorkPositionBean workPositionBeans = GsonUtil.fromJsonGson(content,
            UserGetIMConnectBean.WorkPositionBean.class);
        if (workPositionBeans != null && !TextUtils.isEmpty(workPositionBeans.getWorkPositionName())) {
          showJobContent = String.format(Locale.getDefault(),"收到一条岗位信息[%s]", workPositionBeans.getWorkPositionName());
        }
      } catch (Exception e) {
        e.printStackTrace();
        BuglyHelper.postException(e);
      }
    }
    return showJobContent;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    try {
      // The fields are written content first, then user info, and the Parcel constructor must read
      // them back in this same order.
      ParcelUtils.writeToParcel(out, content);
      ParcelUtils.writeToParcel(out, this.getUserInfo());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public WelcomeMessage(byte[] data) {
    super(data);
    try {
      String jsonStr = new String(data, "UTF-8");
      JSONObject jsonObj = new JSONObject(jsonStr);
      // A missing key leaves its field unset. A malformed payload is only printed, which leaves a
      // message with no content.
      if (jsonObj.has("content"))
        setContent(jsonObj.getString("content"));
      if (jsonObj.has("senderUserInfo"))
        setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("senderUserInfo")));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public WelcomeMessage(Parcel in) {
    try {
      setContent(ParcelUtils.readFromParcel(in));
      setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static final Parcelable.Creator<WelcomeMessage> CREATOR = new WelcomeMessageCreator();
}
