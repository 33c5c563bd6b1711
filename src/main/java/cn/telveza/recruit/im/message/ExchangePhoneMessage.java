/*
 * Custom chat message, registered under the tag Noah:AskedMobile, for a phone-number exchange
 * request. It holds text content, an int status and optional sender info. encode and the byte[]
 * constructor use UTF-8 JSON with the keys content and senderUserInfo. writeToParcel, CREATOR and
 * the Parcel constructor carry content and user info across processes. status is set and read only
 * through its accessors, and neither the JSON form nor the Parcel form includes it.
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

@MessageTag(value = "Noah:AskedMobile", flag = 3)//声明这个类是消息类
public class ExchangePhoneMessage extends MessageContent {
    private String  content;
    /**
     * Read by ExchangePhoneMsgItemProvider: 1 shows the phone as sent and 2 shows a refusal. Any
     * other value, including the default 0, shows the waiting or reply state.
     */
    private int status;

    public ExchangePhoneMessage() {

    }

    public static ExchangePhoneMessage obtain() {

        return new ExchangePhoneMessage();

    }


    /**
     * Produces JSON such as {"content":"x","senderUserInfo":{...}}. A null content drops the key,
     * and any exception is logged and null is returned.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("senderUserInfo", getJSONUserInfo());//加入这一行可以插入消息内发送者信息
            }
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    //获取内容
    public String getContent() {
        return content;

    }

    //获取消息状态
    public int getStatus() {
        return status;

    }

    //设置内容
    public void setContent(String content) {
       this.content = content;

    }

    //设置消息状态
    public void setStatus( int status){
        this.status = status;
    }

    public static final Parcelable.Creator<ExchangePhoneMessage> CREATOR = new Parcelable.Creator<ExchangePhoneMessage>() {

        @Override
        public ExchangePhoneMessage createFromParcel (Parcel source){
            return new ExchangePhoneMessage(source);
        }

        @Override
        public ExchangePhoneMessage[] newArray ( int size){
            return new ExchangePhoneMessage[size];
        }
    };

    //将消息写入 Parcel
    @Override
    public void writeToParcel (Parcel dest,int flags){

        // Content is written before user info. The Parcel constructor depends on this order, so
        // both methods must change together.
        try {
            ParcelUtils.writeToParcel(dest, content);//该类为工具类，对消息中的属性进行序列化
            ParcelUtils.writeToParcel(dest, getUserInfo());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents () {

        return 0;
    }


    //从字节数据解析消息
    public ExchangePhoneMessage(byte[] data){
        // The superclass gets the bytes first. Absent keys leave fields unset, and a parse failure
        // is only logged, which leaves content null.
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                this.setContent(jsonObj.getString("content"));
            if (jsonObj.has("senderUserInfo")) {
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("senderUserInfo")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ExchangePhoneMessage(Parcel in){

        try {
            // Reads in write order: the content string first, then UserInfo.
            this.setContent(ParcelUtils.readFromParcel(in));//该类为工具类，读取消息属性
            this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
