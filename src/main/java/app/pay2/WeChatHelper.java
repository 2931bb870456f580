/*
 * Wraps one WeChat OpenSDK IWXAPI for the app: sharing web pages and images, asking for login or
 * account-binding authorization, forwarding callback intents, and starting a payment from a
 * PayInfo. getInstance lazily builds the single helper, whose constructor creates the API with the
 * application context and registers the app, so every request goes through that one registered
 * api. Each request method fills an SDK request object and hands it to api.sendReq; replies arrive
 * later through handleIntent to the given IWXAPIEventHandler.
 */
package app.pay2;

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

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    public static WeChatHelper instance;
    public final IWXAPI api;

    public static final String ALT_APP_ID = "WX_ALT_APP_ID_PLACEHOLDER";

    public static final String AUTHORIZATION_CODE = "authorization_code";

    // 用于 登陆验证 的 验证码.
    public static final String MY_APP_LOGIN_STATE = "my_app_wx_login";
    /**
     * The state value is echoed back in the authorization reply, letting the handler tell a login
     * reply from a bind reply.
     */
    public static final String BIND_AUTH_STATE = "app_wx_bind_auth";

    public static final String BUY_VIP_ACTION = "buyVip";

    public static final String BUY_DIAMOND_ACTION = "buyDiamond";

    public static final String GIVE_VIP_ACTION = "giveVip";

    public WeChatHelper() {
        api = WXAPIFactory.createWXAPI(App.getContext(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    public static WeChatHelper getInstance() {
        if (instance == null) {
            instance = new WeChatHelper();
        }
        return instance;
    }

    /**
     * Appends the current millisecond time to type, so "img" at time 12345 gives "img12345"; a
     * null type yields the time alone.
     */
    public final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 分享网页
    public final void shareWebpage(String title, String desc, String url, int scene) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        // The launcher icon is scaled to 150x150 as a thumbnail and the full-size bitmap is
        // recycled at once, since only the scaled copy is encoded; thumbData is JPEG at quality
        // 100.
        Bitmap thumb = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.app_launcher);
        Bitmap thumbScaled = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbScaled, Bitmap.CompressFormat.JPEG, 100);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every web-page share carries this same fixed transaction id, while shareImage builds a
        // time-based one.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
    // 分享朋友圈
    public void shareWebpageToTimeline(String name, String desc, String url) {
        shareWebpage(name, desc, url, SendMessageToWX.Req.WXSceneTimeline);
    }
    // 分享给朋友
    public void shareWebpageToSession(String name, String desc, String url) {
        shareWebpage(name, desc, url, SendMessageToWX.Req.WXSceneSession);
    }
    // 分享给朋友
    public void shareImageToSession(Bitmap image) {
        shareImage(image, SendMessageToWX.Req.WXSceneSession);
    }
    // 分享朋友圈
    public void shareImageToTimeline(Bitmap image) {
        shareImage(image, SendMessageToWX.Req.WXSceneTimeline);
    }

    public final void shareImage(Bitmap image, int scene) {
        // The image object is built from image before the recycle call below; once this method
        // runs, the caller's bitmap is recycled and must not be drawn again.
        final WXImageObject media = new WXImageObject(image);

        Bitmap thumb = Bitmap.createScaledBitmap(image, 150, 150, true);
        image.recycle();
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = media;
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumb, Bitmap.CompressFormat.JPEG, 100);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
    // 绑定微信
    public void bindAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        req.state = BIND_AUTH_STATE;
        // Without the WeChat client installed nothing is sent and the user only sees a toast.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(App.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
    // 微信登陆
    public static final String SCOPE_USER_INFO = "snsapi_userinfo";

    /**
     * Same request as bindAuth except for the state value, which marks the reply as a login.
     */
    public void requestLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        req.state = MY_APP_LOGIN_STATE;
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(App.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Meant for the activity that receives WeChat's callback intent; the SDK parses the intent and
     * calls the handler's request or response method.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public static final String PACKAGE_VALUE = "Sign=WXPay";

    //调起微信支付的方法
    public void pay(PayInfo result) {
        PayReq req = new PayReq();
        // Values are copied from result as they are, with no null checks, so a missing field goes
        // into the request as null.
        req.appId = result.getAppId();
        req.partnerId = result.getPartnerId(); // 商户号
        req.prepayId = result.getPrepayId(); // 支付交易会话ID
        req.nonceStr = result.getNonceStr(); // 随机字符串
        req.timeStamp = result.getTimeStamp(); // 时间戳
        // packageValue always comes from PACKAGE_VALUE rather than result.getPackageValue();
        // mch_id and trade_type from PayInfo are not sent.
        req.packageValue = PACKAGE_VALUE; // 统一设置为 Sign=WXPay
        req.sign = result.getSign(); // 签名
        req.extData = result.getExtData();
        api.sendReq(req);
    }

}
