/*
 * Wraps one IWXAPI client, created from the application context and registered with the app id
 * when the singleton is built. Every login, bind, payment and share call ends in api.sendReq. The
 * two auth methods and payWithTransaction first check that the client app is installed and show a
 * toast instead of sending if it is not. pay and the share methods send without that check. The
 * public share wrappers only pick scene 0 or 1 and delegate to three final methods that each build
 * a WXMediaMessage with a 150x150 JPEG thumbnail. Replies come back later when an Intent is passed
 * to handleIntent, which hands it to a caller-supplied event handler.
 */
package app.pay;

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

public class WxApiManager {
    /**
     * The share wrappers below pass the literal scenes 0 and 1, not these two constants.
     */
    public static final int SCENE_SESSION = 1;
    public static final int SCENE_TIMELINE = 2;
    public static final String GRANT_TYPE_AUTH_CODE = "authorization_code";
    public static final String PACKAGE_VALUE = "Sign=WXPay";
    public static final String SCOPE_USERINFO = "snsapi_userinfo";
    /**
     * This and the login state are set on SendAuth.Req.state, which the SDK returns in the auth
     * response, so a handler can tell a bind reply from a login reply.
     */
    public static final String STATE_WX_BIND_AUTH = "app_wx_bind_auth";
    public static final String STATE_WX_LOGIN = "my_app_wx_login";
    /**
     * No method in this class reads the TYPE_ constants; their values match the purchase kinds
     * stored in PayInfoItem.type.
     */
    public static final String TYPE_BUY_DIAMOND = "buyDiamond";
    public static final String TYPE_BUY_NOBLE = "buyNoble";
    public static final String TYPE_BUY_VIP = "buyVip";
    public static final String TYPE_GIVE_VIP = "giveVip";
    public static final String TYPE_LIMIT_RECHARGE = "limit_recharge";
    /**
     * Set by getInstance on its first call and reused by later calls.
     */
    public static WxApiManager instance;
    /**
     * Field initializers run before the constructor body, so api already exists when the
     * constructor registers it.
     */
    public final IWXAPI api = WXAPIFactory.createWXAPI(App.getAppContext(), "YOUR_WX_APP_ID", false);

    public boolean isWxInstalled() {
        return this.api.isWXAppInstalled();
    }

    public void shareImageToSession(Bitmap bitmap) {
        shareImage(bitmap, 0);
    }

    public void shareImageToTimeline(Bitmap bitmap) {
        shareImage(bitmap, 1);
    }

    public void shareWebpageWithBitmapToTimeline(String title, String description, String url, Bitmap bitmap) {
        shareWebpageWithBitmap(title, description, url, bitmap, 1);
    }

    public void shareWebpageWithBitmapToSession(String title, String description, String url, Bitmap bitmap) {
        shareWebpageWithBitmap(title, description, url, bitmap, 0);
    }

    public void shareWebpageToTimeline(String title, String description, String url) {
        shareWebpage(title, description, url, 1);
    }

    public void shareWebpageToSession(String title, String description, String url) {
        shareWebpage(title, description, url, 0);
    }

    /**
     * Registers the same app id used to create api; requests are sent only through this registered
     * client.
     */
    public WxApiManager() {
        this.api.registerApp("YOUR_WX_APP_ID");
    }

    public static WxApiManager getInstance() {
        if (instance == null) {
            instance = new WxApiManager();
        }
        return instance;
    }

    /**
     * The SDK parses the Intent and calls back into the given handler; this is how auth, pay and
     * share results reach the app.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler iWXAPIEventHandler) {
        this.api.handleIntent(intent, iWXAPIEventHandler);
    }

    public void sendLoginAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        req.state = STATE_WX_LOGIN;
        // If the client app is missing, only a toast is shown and no request is sent, so no auth
        // response will ever arrive.
        if (this.api.isWXAppInstalled()) {
            this.api.sendReq(req);
        } else {
            Toast.makeText(App.getAppContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as sendLoginAuth except for the state value, which is what lets the reply be told
     * apart.
     */
    public void sendBindAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        req.state = STATE_WX_BIND_AUTH;
        if (this.api.isWXAppInstalled()) {
            this.api.sendReq(req);
        } else {
            Toast.makeText(App.getAppContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike payWithTransaction, this does not check that the client app is installed and sets no
     * transaction.
     */
    public void pay(PayInfo payInfo) {
        PayReq payReq = new PayReq();
        payReq.appId = payInfo.getAppid();
        payReq.partnerId = payInfo.getPartnerid();
        payReq.prepayId = payInfo.getPrepayid();
        payReq.nonceStr = payInfo.getNoncestr();
        payReq.timeStamp = payInfo.getTimestamp();
        payReq.packageValue = PACKAGE_VALUE;
        payReq.sign = payInfo.getSign();
        payReq.extData = payInfo.getExtData();
        this.api.sendReq(payReq);
    }

    /**
     * The caller's transaction string goes into the request, and the SDK copies it into the
     * response, so the result can be matched to this order.
     */
    public void payWithTransaction(PayInfo payInfo, String transaction) {
        if (this.api.isWXAppInstalled()) {
            PayReq payReq = new PayReq();
            payReq.appId = payInfo.getAppid();
            payReq.partnerId = payInfo.getPartnerid();
            payReq.prepayId = payInfo.getPrepayid();
            payReq.nonceStr = payInfo.getNoncestr();
            payReq.timeStamp = payInfo.getTimestamp();
            payReq.packageValue = PACKAGE_VALUE;
            payReq.transaction = transaction;
            payReq.sign = payInfo.getSign();
            payReq.extData = payInfo.getExtData();
            this.api.sendReq(payReq);
        } else {
            Toast.makeText(App.getAppContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The scene comes from the wrappers: 0 for session, 1 for timeline. The caller's bitmap is
     * recycled here, so it must not be used after this call. The image object and the 150x150
     * thumbnail are both made before that recycle.
     */
    public final void shareImage(Bitmap bitmap, int scene) {
        WXImageObject wXImageObject = new WXImageObject(bitmap);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        WXMediaMessage wXMediaMessage = new WXMediaMessage();
        wXMediaMessage.mediaObject = wXImageObject;
        wXMediaMessage.thumbData = ConvertUtils.bitmap2Bytes(createScaledBitmap, Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, at 12345 ms this gives "img12345", so image shares get distinct transaction
        // ids.
        req.transaction = buildTransaction("img");
        req.message = wXMediaMessage;
        req.scene = scene;
        this.api.sendReq(req);
    }

    /**
     * The thumbnail always comes from the app launcher icon. The decoded full-size bitmap is
     * recycled once its scaled copy exists.
     */
    public final void shareWebpage(String title, String description, String url, int scene) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        Bitmap decodeResource = BitmapFactory.decodeResource(App.getAppContext().getResources(), R.drawable.app_launcher);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, 150, 150, true);
        decodeResource.recycle();
        wXMediaMessage.thumbData = ConvertUtils.bitmap2Bytes(createScaledBitmap, Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every webpage share uses the same fixed transaction "webpage", unlike image shares,
        // which call buildTransaction.
        req.transaction = "webpage";
        req.message = wXMediaMessage;
        req.scene = scene;
        this.api.sendReq(req);
    }

    /**
     * Unlike shareImage, the caller's bitmap is only scaled and never recycled here, so the caller
     * still owns it.
     */
    public final void shareWebpageWithBitmap(String title, String description, String url, Bitmap bitmap, int scene) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        wXMediaMessage.thumbData = ConvertUtils.bitmap2Bytes(Bitmap.createScaledBitmap(bitmap, 150, 150, true), Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = wXMediaMessage;
        req.scene = scene;
        this.api.sendReq(req);
    }

    // Appends the current time so each request gets its own transaction id
    public final String buildTransaction(String str) {
        // A null prefix yields just the millisecond count, such as "12345". Two calls with the
        // same prefix in the same millisecond return equal strings.
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }
}
