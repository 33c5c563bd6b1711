/*
 * Carries out WeChat login, sharing and subscription-message requests for one PlatformConfig.Wx
 * entry through the WeChat Open SDK. init must run first, because it creates and registers the
 * IWXAPI that the other calls use. Each request method stores its listener in a field, builds an
 * SDK request and sends it; for login and share, a false return from sendReq is reported at once.
 * WeChat's answer later arrives through wxEventHandler into onResp, which picks the response
 * handler by command type and calls the stored listener.
 */
package cn.telveza.recruit.share.internal.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.telveza.recruit.box.BoxFileUtil;
import cn.telveza.recruit.share.internal.PlatformConfig;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.internal.SsoHandler;
import cn.telveza.recruit.share.internal.util.BitmapUtils;
import cn.telveza.recruit.share.listener.AuthListener;
import cn.telveza.recruit.share.listener.IShareListener;
import cn.telveza.recruit.share.listener.SubscribeMessageListener;
import cn.telveza.recruit.share.media.BaseShareMedia;
import cn.telveza.recruit.share.media.ShareFileMedia;
import cn.telveza.recruit.share.media.ShareImageMedia;
import cn.telveza.recruit.share.media.ShareMiniProgramMedia;
import cn.telveza.recruit.share.media.ShareTextMedia;
import cn.telveza.recruit.share.media.ShareWebMedia;
import cn.telveza.recruit.share.model.SubscribeMessageReqModel;
import cn.telveza.recruit.share.model.SubscribeMessageRespModel;
import cn.telveza.recruit.share.model.UserModel;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxHandler implements SsoHandler {

    /**
     * Size units for the limits in share: 10 MB for image data, 120 KB for thumbnails.
     */
    private static final int MB_SIZE = 1024 * 1024;
    private static final int KB_SIZE = 1024;
    public final static String SCOPE = "snsapi_userinfo";
    /**
     * Sent with each login request; onAuthResp copies the response's state into the UserModel.
     */
    public final static String STATE = "noah_job_wx_login";

    /**
     * Hold the listeners from the latest request of each kind, so a new request replaces the
     * previous listener. Only shareListener is cleared when a response arrives.
     */
    private AuthListener authListener;
    private SubscribeMessageListener subscribeListener;
    private IShareListener shareListener;

    private PlatformConfig.Wx wxPlatform = null;


    /**
     * Null until init; getWxApi checks for that, while the other methods use the field directly.
     */
    public IWXAPI mIWXAPI;

    /** Hands WeChat's responses back to this handler (used by the WeChat callback activity). */
    public final IWXAPIEventHandler wxEventHandler = new WxEventHandler(this);


    /**
     * Joins the type with the current milliseconds, so "image" at millisecond 1234 gives
     * "image1234"; null or "" gives just the digits.
     */
    private String createTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void init(Context context, PlatformConfig.BasePlatform platform) {
        wxPlatform = (PlatformConfig.Wx) platform;
        // appId is whatever PlatformConfig holds: null when neither the manifest nor setWxId
        // supplied one.
        mIWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxPlatform.appId);
        mIWXAPI.registerApp(wxPlatform.appId);
    }

    /**
     * 发起登录授权
     *
     * @param context
     * @param authListener
     */
    @Override
    public void authorize(Context context, AuthListener authListener) {
        this.authListener = authListener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = STATE;
        // Passing "" makes the transaction just the current milliseconds.
        req.transaction = createTransaction("");
        // A refused send is reported straight away; otherwise the result arrives later through
        // onResp.
        if (!mIWXAPI.sendReq(req)) {
            this.authListener.onAuthError(wxPlatform.name, "sendReq fail");
        }
    }

    @Override
    public IWXAPI getWxApi() {
        if (mIWXAPI == null) throw new RuntimeException("please call init() first...");
        return mIWXAPI;
    }

    @Override
    public void share(Context context, BaseShareMedia shareMediaList, IShareListener shareListener) {
        this.shareListener = shareListener;
        String type = null;
        WXMediaMessage msg = new WXMediaMessage();

        // Each branch fills a WXMediaMessage for one media type and sets the type tag used in the
        // transaction id. Unsupported media or a missing file ends the call with onShareError, and
        // nothing is sent.
        if (shareMediaList instanceof ShareWebMedia) {
            ShareWebMedia shareWebMedia = (ShareWebMedia) shareMediaList;
            type = "webpage";
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareWebMedia.getWebPageUrl();
            msg.title = shareWebMedia.getTitle();
            msg.description = shareWebMedia.getDescription();
            // A null or recycled thumb leaves thumbData null.
            msg.thumbData = BitmapUtils.bitmap2Bytes(shareWebMedia.getThumb());
            msg.mediaObject = webpage;
        } else if (shareMediaList instanceof ShareTextMedia) {
            ShareTextMedia shareTextMedia = (ShareTextMedia) shareMediaList;
            type = "text";
            WXTextObject textObj = new WXTextObject();
            textObj.text = shareTextMedia.getText();
            msg.mediaObject = textObj;
            msg.description = shareTextMedia.getText();
        } else if (shareMediaList instanceof ShareImageMedia) {
            ShareImageMedia shareImageMedia = (ShareImageMedia) shareMediaList;
            type = "image";
            WXImageObject imageObject = new WXImageObject();
            // Without a file path, the bitmap is sent as JPEG bytes kept under 10 MB; with a path,
            // only the path goes into the message.
            if (TextUtils.isEmpty(shareImageMedia.getImagePatch())) {
                imageObject.imageData = BitmapUtils.compressBitmap(BitmapUtils.bitmap2Bytes(shareImageMedia.getImage()), 10 * MB_SIZE);
            } else {
                imageObject.imagePath = shareImageMedia.getImagePatch();
            }

            msg.mediaObject = imageObject;
            Bitmap thumb;
            // With no thumb given, a 150x150 scaled copy of the image serves as the thumb; with
            // neither, thumbData stays null.
            if (shareImageMedia.getThumb() == null) {
                thumb = shareImageMedia.getImage() == null ? null : Bitmap.createScaledBitmap(shareImageMedia.getImage(), 150, 150, true);
            } else {
                thumb = shareImageMedia.getThumb();
            }

            // Thumbnail bytes are squeezed under 120 KB, and then the thumb is recycled. This
            // includes a thumb supplied by the media object, so callers should not reuse that
            // bitmap.
            msg.thumbData = thumb == null ? null : BitmapUtils.compressBitmap(BitmapUtils.bitmap2Bytes(thumb), 120 * KB_SIZE);
            if (null != thumb) {
                thumb.recycle();
            }
        } else if (shareMediaList instanceof ShareMiniProgramMedia) {
            ShareMiniProgramMedia shareMiniProgramMedia = (ShareMiniProgramMedia) shareMediaList;
            type = "miniProgram";
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = shareMiniProgramMedia.getWebPageUrl();
            miniProgram.miniprogramType = shareMiniProgramMedia.getMiniProgramType();
            miniProgram.userName = shareMiniProgramMedia.getUserName();
            miniProgram.path = shareMiniProgramMedia.getPath();

            msg.mediaObject = miniProgram;
            msg.title = shareMiniProgramMedia.getTitle();
            msg.description = shareMiniProgramMedia.getDescription();
            // Same 120 KB thumbnail limit as for images; a missing thumb gives null thumbData.
            msg.thumbData = BitmapUtils.compressBitmap(BitmapUtils.bitmap2Bytes(shareMiniProgramMedia.getThumb()), 120 * KB_SIZE);
        } else if (shareMediaList instanceof ShareFileMedia) {
            ShareFileMedia shareMiniProgramMedia = (ShareFileMedia) shareMediaList;
            type = "file";
            WXFileObject wxFileObject = new WXFileObject();

            // The whole file content is loaded into memory, and a null result is reported as a
            // missing file.
            byte[] bytes = BoxFileUtil.getBytesFromFile(shareMiniProgramMedia.getFilePatch());

            if (null == bytes) {
                shareListener.onShareError(wxPlatform.name, "weixin file share error, file does not exist!");
                return;
            }

            wxFileObject.fileData = bytes;
            wxFileObject.filePath = shareMiniProgramMedia.getFilePatch();
            msg.mediaObject = wxFileObject;

            msg.title = shareMiniProgramMedia.getFileName();


        } else {
            shareListener.onShareError(wxPlatform.name, "weixin is not support this shareMedia");
            return;
        }

        // Only reached when a branch built the message; the scene is chosen in sendMessage.
        sendMessage(msg, type);
    }

    /**
     * subscribeMessage
     */
    @Override
    public void subscribeMessage(Context context, SubscribeMessageReqModel subscribeMessageReq, SubscribeMessageListener subscribeMessageListener) {
        this.subscribeListener = subscribeMessageListener;

        SubscribeMessage.Req req = new SubscribeMessage.Req();
        // Scene, template id and reserved value are copied from the request model, and
        // onSubscribeResp reads the same fields back from the response.
        req.scene = subscribeMessageReq.getScene();
        req.templateID = subscribeMessageReq.getTemplateId();		// 订阅消息模板id
        req.reserved = subscribeMessageReq.getReserved();

        //拉取订阅消息弹窗
        mIWXAPI.sendReq(req);
    }

    @Override
    public boolean isInstall() {
        // Requires init to have run, since it calls mIWXAPI.
        return mIWXAPI.isWXAppInstalled();
    }

    /**
     * Receives responses from wxEventHandler and dispatches them on command type; other types are
     * ignored. shareListener is cleared after every response of any type, so a share result is
     * delivered at most once.
     */
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            this.onAuthResp((SendAuth.Resp) resp);
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            this.onShareResp((SendMessageToWX.Resp) resp);
        }else if(type == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE){
            this.onSubscribeResp((SubscribeMessage.Resp) resp);
        }
        shareListener = null;
    }


    private void onAuthResp(SendAuth.Resp resp) {
        // With no stored listener, the response is dropped.
        if (this.authListener == null) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                UserModel userModel = new UserModel();
                userModel.setOpenId(resp.openId);
                userModel.setCode(resp.code);
                userModel.setState(resp.state);
                // Auth outcomes are always reported as PlatformType.WX, whichever entry this
                // handler was set up with.
                this.authListener.onAuthComplete(PlatformType.WX, userModel);
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                this.authListener.onAuthCancel(PlatformType.WX);
                break;
            default: {
                // For errCode 5 and errStr "x", the message is "wx auth error :5->x".
                String errorMsg = "wx auth error :" + resp.errCode + "->" + resp.errStr;
                this.authListener.onAuthError(PlatformType.WX, errorMsg);
            }
        }
    }

    private void onSubscribeResp(SubscribeMessage.Resp resp) {
        if (subscribeListener == null) {
            return;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                // On success, openId, scene, reserved and template id are copied from the response
                // into a model for the listener.
                SubscribeMessageRespModel subscribeMessage = new SubscribeMessageRespModel();
                subscribeMessage.setOpenId(resp.openId);
                subscribeMessage.setScene(resp.scene);
                subscribeMessage.setReserved(resp.reserved);
                subscribeMessage.setTemplateId(resp.templateID);
                subscribeListener.onSubscribeComplete(wxPlatform.name, subscribeMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                subscribeListener.onSubscribeCancel(wxPlatform.name);
                break;
            default: {
                String errorMsg = "weixin SubscribeMessage error (" + resp.errCode + "):" + resp.errStr;
                subscribeListener.onSubscribeError(wxPlatform.name, errorMsg);
            }

        }
    }

    /**
     * Relies on share having set shareListener before the response arrives; there is no null check
     * here as in the auth and subscribe paths.
     */
    private void onShareResp(SendMessageToWX.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                shareListener.onShareComplete(wxPlatform.name);
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                shareListener.onShareCancel(wxPlatform.name);

                break;
            default: {
                // For errCode 5 and errStr "x", this gives "weixin share error (5):x".
                String errorMsg = "weixin share error (" + resp.errCode + "):" + resp.errStr;
                shareListener.onShareError(wxPlatform.name, errorMsg);

            }

        }

    }


    /**
     * Sends the built message, with the scene taken from the platform entry: WX goes to a chat
     * session and WX_TIMELINE to the timeline.
     */
    private void sendMessage(WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction(type);
        req.message = msg;
        if (wxPlatform.name == PlatformType.WX) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (wxPlatform.name == PlatformType.WX_TIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // A refused send is reported at once through the listener stored by share.
        if (!mIWXAPI.sendReq(req)) {
            shareListener.onShareError(wxPlatform.name, "sendReq fail");
        }
    }


}
