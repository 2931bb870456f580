package com.zy.gamapp.wxapi;

import static com.zy.gamapp.AppSteps.toasted;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zy.gamapp.R;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.MineTest;
import com.zy.gamapp.ui.mine.web.WebActivity;

import config.DateConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * A recharge ordered by a web page of the mine tab (the dress shop) through WeChat Pay
 * stays unpaid (WeChat is not here: it answers nothing, or a cancel); once WeChat answers paid and
 * its pay service told the server, the page's voucher adds the diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest extends MineTest {
    @Test
    public void orderStaysUnpaidUntilWeChatAnswersPaid() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = mineTab("13800000001");
        int before = diamonds();
        tap(home.findViewById(R.id.itemDressUp));
        WebActivity page = next(home, WebActivity.class);
        page.jsBridge.pay(2, 1, "OTHER"); // the page's recharge button: 60 diamonds by WeChat Pay
        until(() -> server.rechargeOrders().size() == 1);
        String order = server.rechargeOrders().get(0).get("outTradeNo").getAsString();
        until(() -> order.equals(DateConstants.RECHARGE_ORDER_ID)); // WeChat answers once the page has the order and asked it to pay

        weChatAnswers(app, BaseResp.ErrCode.ERR_USER_CANCEL);
        until(() -> toasted("取消支付，支付未完成"));
        weChatAnswers(app, BaseResp.ErrCode.ERR_OK); // paid in WeChat, but its notice is not in: no diamonds
        until(() -> toasted("充值成功"));
        assertEquals(before, diamonds());

        server.payNotice(order); // the pay service's notice, which only a test can give here
        weChatAnswers(app, BaseResp.ErrCode.ERR_OK);
        until(() -> server.rechargeOrders().get(0).get("rechargeStatus").getAsInt() == 2);
        assertEquals(before + 60, diamonds());
    }

    /** WeChat's answer to the pay request, sent to the app as WeChat sends it. */
    private static void weChatAnswers(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        next(app, WXPayEntryActivity.class);
    }

    private static int diamonds() {
        double[] balance = {-1};
        ApiClient.request(null, 1, "gift", null, Map.class, new ResponseCallback<Map<?, ?>>() {
            @Override
            public void onSuccess(Map<?, ?> data) {
                balance[0] = (Double) data.get("diamond");
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        until(() -> balance[0] >= 0);
        return (int) balance[0];
    }
}
