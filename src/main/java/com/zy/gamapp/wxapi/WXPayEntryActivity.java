package com.zy.gamapp.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the answer of a pay request back here (handled as WXEntryActivity hands it on). A
 * paid order is told to the screen that asked for it (event 1: WebActivity, the recharge sheets
 * report the voucher); otherwise the user reads why it was not paid.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent(1));
        } else {
            ToastUtil.toastShortMessage(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消支付，支付未完成" : "支付失败");
        }
    }
}
