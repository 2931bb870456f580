/*
 * Wraps the WeChat Open SDK's IWXAPI to start login or account-binding authorization, share web
 * pages and images, launch payment, and route returned intents to an event handler. One shared
 * instance is built lazily and registers the app ID with the SDK once in its constructor. Each
 * action then builds a request object and hands it to api.sendReq. The login and bind requests
 * carry different state strings so their responses can be told apart.
 */
package wechat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zy.gamapp.App;
import com.zy.gamapp.R;

public class WeChatHelper {

    public static final String PACKAGE_VALUE = "Sign=WXPay";
    public static final String SCOPE_USERINFO = "snsapi_userinfo";  //微信的第三方登陆的
    public static final String GRANT_TYPE_AUTH_CODE = "authorization_code";

    public static final String STATE_LOGIN = "my_app_wx_login";
    public static final String STATE_BIND_AUTH = "app_wx_bind_auth";
    public static final String STATE_BUY_DIAMOND = "buyDiamond";

    public static final String STATE_BUY_VIP = "buyVip";
    public static final String STATE_GIVE_VIP = "giveVip";
    public static final int SCENE_TIMELINE = 1;   // 发送到朋友圈
    public static final int SCENE_FAVORITE = 2;   // 发送到微信收藏

    /**
     * Created by the first getInstance call and reused on every later call.
     */
    public static WeChatHelper instance;
    public final IWXAPI api;

    public static WeChatHelper getInstance() {
        if (instance == null) {
            instance = new WeChatHelper();
        }
        return instance;
    }

    /**
     * Registers with the SDK straight away, so App.getContext() must already return a context when
     * the first instance is created.
     */
    public WeChatHelper() {

        api = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    public void login() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        req.state = STATE_LOGIN;
        // If the WeChat client is not installed, the request is not sent and a short toast is
        // shown instead.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(App.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }


    public void bindAccount(){
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        req.state = STATE_BIND_AUTH;
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(App.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareWebpageToTimeline(String title, String description, String url) {
        shareWebpage(title, description, url, SCENE_TIMELINE);
    }

    public void shareWebpageToFriend(String title, String description, String url) {
        // Scene 0 is the chat session scene, the same value as SendMessageToWX.Req.WXSceneSession.
        shareWebpage(title, description, url, 0);
    }

    public final void shareWebpage(String title, String description, String webUrl, int scence) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.app_launcher);
        // The thumbnail is scaled to 150x150 and JPEG-encoded at quality 100; the full-size decode
        // is recycled right after scaling because only the scaled copy is used.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 100);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // Uses a fixed transaction string, unlike shareImage, which appends the current time
        // through buildTransaction.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = scence;
        api.sendReq(req);
    }

    public void pay(PayInfo result) {
        PayReq payReq = new PayReq();
        payReq.appId = result.getAppid();
        payReq.partnerId = result.getPartnerid();
        payReq.prepayId = result.getPrepayid();
        payReq.nonceStr = result.getNoncestr();
        payReq.timeStamp = result.getTimestamp();
        // packageValue comes from the constant, not from PayInfo.packageValue; extData is passed
        // on as given.
        payReq.packageValue = PACKAGE_VALUE;
        payReq.sign = result.getSign();
        payReq.extData = result.getExtData();
        api.sendReq(payReq);
    }

    public void shareImageToSession(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToTimeline(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public final void shareImage(Bitmap bitmap, int scene) {
        // 初始化一个WXImageObject对象，填写Bitmap
        WXImageObject imageObject = new WXImageObject(bitmap);

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The source bitmap is recycled here, so callers must not draw or reuse it after calling
        // shareImage; WXImageObject was built from it before this line.
        bitmap.recycle();

        // 初始化WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 100);

        // 构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Must be given the intent that WeChat delivers to the callback activity; the SDK then calls
     * the handler's onReq or onResp.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        api.handleIntent(intent, iwxapiEventHandler);
    }

    public final String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, so "img" at time 123 gives "img123"; a
        // null type gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
