/*
 * Defines a custom chat message, registered under the tag Noah:ClearAllMsg, that carries one text
 * field plus optional sender info. It converts to and from bytes through encode and the byte[]
 * constructor, which use a UTF-8 JSON object with the keys content and senderUserInfo. It crosses
 * Android process boundaries through writeToParcel, CREATOR and the Parcel constructor, and those
 * two Parcel methods must handle fields in the same order.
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

@MessageTag(value = "Noah:ClearAllMsg", flag = 1)//声明这个类是消息类
public class ClearAllMessage extends MessageContent {
    private String content;

    public ClearAllMessage() {

    }

    /**
     * Static factory that returns a fresh instance whose content stays null until setContent is
     * called.
     */
    public static ClearAllMessage obtain() {

        return new ClearAllMessage();

    }


    /**
     * Builds JSON such as {"content":"x","senderUserInfo":{...}}. A null content leaves the key
     * out, because JSONObject.put with a null value removes the key. Any exception is logged and
     * null is returned instead of bytes.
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

    //设置内容
    public void setContent(String content) {
       this.content = content;

    }

    public static final Parcelable.Creator<ClearAllMessage> CREATOR = new Parcelable.Creator<ClearAllMessage>() {

        @Override
        public ClearAllMessage createFromParcel (Parcel source){
            return new ClearAllMessage(source);
        }

        @Override
        public ClearAllMessage[] newArray ( int size){
            return new ClearAllMessage[size];
        }
    };

    //将消息写入 Parcel
    @Override
    public void writeToParcel (Parcel dest,int flags){

        // Writes content first and user info second. The Parcel constructor reads them back in
        // exactly that order, so a new field must be added at the same position in both methods.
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
    public ClearAllMessage ( byte[] data){
        // The superclass gets the raw bytes before the local parsing runs. A missing key leaves
        // that field unset, and malformed JSON is only logged, which yields a message with null
        // content.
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


    public ClearAllMessage (Parcel in){

        try {
            // Reads in write order: the content string first, then UserInfo.
            this.setContent(ParcelUtils.readFromParcel(in));//该类为工具类，读取消息属性
            this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
