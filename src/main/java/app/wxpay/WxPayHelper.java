/*
 * Wraps one WeChat OpenSDK IWXAPI to share web pages and images, request login or binding
 * authorization, and start app payments. getInstance creates a single helper on first use, and its
 * constructor creates the API with the application context and registers it, so every send goes
 * through a registered client. The share methods build a media message with a 150x150 JPEG
 * thumbnail and send it to a chosen scene, while sendPay copies PayInfo fields into a PayReq.
 * Replies come back through handleIntent, which hands the incoming Intent to a caller's event
 * handler.
 */
package app.wxpay;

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

/**
 * 微信支付帮助类
 */
public class WxPayHelper 
{
	// 微信APP_ID 替换自己的
	private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	
	/**
	 * Always sent as the package field of payment requests, whatever the PayInfo's own
	 * packageValue holds.
	 */
	public static final String PACKAGE_VALUE = "Sign=WXPay";
	/**
	 * These scene codes go into SendMessageToWX.Req.scene; session sharing uses the SDK's
	 * WXSceneSession for web pages but a literal 0 for images.
	 */
	public static final int SCENE_TIMELINE = 1;
	public static final int SCENE_FAVORITE = 2;
	public static final String GRANT_TYPE = "authorization_code";
	public static final String SCOPE_USERINFO = "snsapi_userinfo";
	
	/** 绑定授权 */
    public static final String STATE_BIND_AUTH = "app_wx_bind_auth";

    /** 登陆授权 */
    public static final String STATE_LOGIN = "my_app_wx_login";

    /** 购买会员 */
    public static final String STATE_BUY_VIP = "buyVip";

    /** 赠送会员 */
    public static final String STATE_GIVE_VIP = "giveVip";

    /** 购买钻石 */
    public static final String STATE_BUY_DIAMOND = "buyDiamond";
	
	public static WxPayHelper instance;

	// IWXAPI 是第三方app和微信通信的openapi接口
	public final IWXAPI api;
	
	/**
	 * The first call builds the helper and registers the API; later calls return that same helper.
	 */
	public static WxPayHelper getInstance()
	{
		if (instance == null)
			instance = new WxPayHelper();
		return instance;
	}

	public WxPayHelper()
	{
		api = WXAPIFactory.createWXAPI(App.getContext(), WECHAT_APP_ID, false);
		api.registerApp(WECHAT_APP_ID);
	}
	
	/** 分享网页到朋友圈 */
	public void shareWebpageToTimeline(String title, String content, String url)
	{
	    sendWebpage(title, content, url, SCENE_TIMELINE);
	}
	
	/** 分享网页到会话 */
	public void shareWebpageToSession(String title, String content, String url)
    {
        sendWebpage(title, content, url, SendMessageToWX.Req.WXSceneSession);
    }
	
	/** 分享网页 */
    public final void sendWebpage(String title, String description, String url, int scene)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The launcher icon is decoded again on each call and scaled to 150x150; the full-size
        // original is recycled right after scaling because only the copy is used.
        Bitmap thumb = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.app_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the fixed string webpage, unlike sendImage, which adds a
        // timestamp through buildTransaction.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
	
	/** 分享图片到会话 */
	public void shareImageToSession(Bitmap bitmap)
	{
	    sendImage(bitmap, 0);
	}
	
	/** 分享图片到朋友圈 */
	public void shareImageToTimeline(Bitmap bitmap)
	{
	    sendImage(bitmap, SCENE_TIMELINE);
	}
	
	/** 分享图片 */
	public final void sendImage(Bitmap bitmap, int type)
    {
        WXImageObject imageObject = new WXImageObject(bitmap);
        // The caller's bitmap is recycled once the thumbnail has been scaled from it, so callers
        // must not draw or reuse it after this call.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }
    
    /** 发送登陆授权 */
    public void sendLoginAuth()
    {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        // The state value travels with the request so that a reply can be matched to the login
        // flow rather than the bind flow.
        req.state = STATE_LOGIN;
        // If WeChat is not installed, the request is not sent and only a short toast is shown.
        if (api.isWXAppInstalled())
        {
            api.sendReq(req);
        } else
        {
            Toast.makeText(App.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
    
    /** 发送绑定授权 */
    public void sendBindAuth()
    {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        req.state = STATE_BIND_AUTH;
        if (api.isWXAppInstalled())
        {
            api.sendReq(req);
        } else
        {
            Toast.makeText(App.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
    
    public void sendPay(PayInfo info)
    {
        // Signed fields are copied from info unchanged, and the package field is the fixed
        // PACKAGE_VALUE. Unlike the auth methods, this does not check that WeChat is installed.
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerId();
        request.prepayId= info.getPrepayId();
        request.nonceStr= info.getNonceStr();
        request.timeStamp= info.getTimestamp();
        request.packageValue = PACKAGE_VALUE;
        request.sign= info.getSign();
        request.extData = info.getExtData();
        
        api.sendReq(request);
    }
    
    public void handleIntent(Intent intent, IWXAPIEventHandler handler)
    {
        api.handleIntent(intent, handler);
    }
    
    public final String buildTransaction(final String type)
    {
        // For example, type img at millis 1234 yields img1234, while a null type yields just 1234.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
