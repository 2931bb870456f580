package com.zy.gamapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;

import app.pay.WxApiManager;
import eventbus.EventBusHelper;

/**
 * WeChat hands the answer of a login request back here. The app's server has no WeChat login,
 * so an authorised answer ends like a refused one: the login page hears (sticky event 17) that
 * WeChat login is not available and stays on phone login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiManager.getInstance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiManager.getInstance().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) return;
        String message = resp.errCode == BaseResp.ErrCode.ERR_OK
                ? "微信登录暂不可用，请使用手机号登录"
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败";
        EventBusHelper.getDefault().postSticky(new MessageEvent(17, message));
    }
}
