/*
 * Helpers for sending content to WeChat through its open SDK, plus byte-array utilities. The
 * static helpers encode bitmaps to PNG bytes, read HTTP responses into memory and read byte ranges
 * from files. Each instance wraps one IWXAPI created in the constructor. registerWxAPi registers
 * it under AppConstants.APP_ID, and shareText builds a text message into a request sent through
 * the same api.
 */
package cn.telveza.recruit.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.telveza.recruit.base.constant.AppConstants;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

@Deprecated
public class ShareToOtherUtil {

    /**
     * Created once per instance and shared by registerWxAPi, shareText and getWXApi.
     */
    private final IWXAPI api;

    public ShareToOtherUtil(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "", true);
    }

    /**
     * @param bitmap    图片
     * @param needClean 是否回收图片
     * @return bmpToByteArray 返回byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needClean) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has copied the pixels into output; after passing
        // true, the caller must not draw the bitmap again.
        if (needClean) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl;
        InputStream inStream = null;
        HttpURLConnection connection = null;
        byte[] data = null;
        try {
            htmlUrl = new URL(url);
            connection = (HttpURLConnection) htmlUrl.openConnection();
            // Any status other than 200, or an IOException while connecting, leaves inStream null;
            // inputStreamToByte then throws on read inside its own try, and the method returns
            // null.
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        data = inputStreamToByte(inStream);
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Disconnect runs whether or not a stream was opened, releasing the connection after
        // reading.
        if (connection != null) {
            connection.disconnect();
        }
        return data;
    }

    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Reads one byte at a time until end of stream, so the whole body is buffered in
            // memory.
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readFromFile(String fileName, int offset, int len) {
        if (fileName == null) {
            return null;
        }

        File file = new File(fileName);
        if (!file.exists()) {
            LogUtil.i("ShareWxUtil.Util", "readFromFile: file not found");
            return null;
        }
        // A len of -1 means the whole file length; with a nonzero offset, the range check below
        // then rejects the request.
        if (len == -1) {
            len = (int) file.length();
        }
        LogUtil.showDebug("readFromFile : offset = " + offset + " len = " + len + " offset + len = " + (offset + len));
        if (offset < 0) {
            LogUtil.e("ShareWxUtil.Util", "readFromFile invalid offset:" + offset);
            return null;
        }
        if (len <= 0) {
            LogUtil.e("ShareWxUtil.Util", "readFromFile invalid len:" + len);
            return null;
        }
        // Example: a 100-byte file with offset 90 and len 20 gives 110 > 100, so the method
        // returns null.
        if (offset + len > (int) file.length()) {
            LogUtil.e("ShareWxUtil.Util", "readFromFile invalid file len:" + file.length());
            return null;
        }
        byte[] b = null;
        try {
            RandomAccessFile in = new RandomAccessFile(fileName, "r");
            b = new byte[len];
            in.seek(offset);
            in.readFully(b);
            in.close();

        } catch (Exception e) {
            // If seek or readFully fails, b is already allocated, so a zero-filled array can be
            // returned rather than null.
            LogUtil.e("ShareWxUtil.Util", "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
        }
        return b;
    }

    public IWXAPI getWXApi() {
        return api;
    }


    /**
     * 将app注册到微信
     */
    public void registerWxAPi() {
        api.registerApp(AppConstants.APP_ID);
    }

    /**
     * 文本
     * 发送请求
     */
    public void shareText(boolean toChat, String resultMsg) {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = resultMsg;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = resultMsg;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in millis serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A toChat value of true targets a chat session; false targets the timeline scene.
        req.scene = toChat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // 调用api接口发送数据到微信
        api.sendReq(req);

    }
}
