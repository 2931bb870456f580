package com.zy.gamapp.ui.live.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.model.responseBean.RechargeResponse;

/**
 * The live room's gift-bag recharge sheet: the bag offers of the room's recharge config (each
 * with its diamonds and price), Alipay or WeChat Pay, and on pay the order handed to that pay
 * SDK as the diamond recharge sheet does.
 */
public class LiveBagRechargeDialog extends BottomPopupView {
    private RechargeResponse rechargeResponse;
    private RechargeResponse.RechargeConfig selected;
    private final ConfigPayViewModel payViewModel = new ConfigPayViewModel();

    public LiveBagRechargeDialog(@NonNull Context context) {
        super(context);
    }

    public void setRechargeResponse(RechargeResponse rechargeResponse) {
        this.rechargeResponse = rechargeResponse;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_live_bag_recharge;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (rechargeResponse != null) {
            LinearLayout offers = findViewById(R.id.ll_offers);
            RechargeBottomDialog.showOffers(offers, rechargeResponse.getRechargeConfigs(),
                    config -> config.getName() + "  " + config.getDiamondNum() + "钻石"
                            + (config.getGiftDiamondNum() > 0 ? "  赠" + config.getGiftDiamondNum() : ""),
                    config -> selected = config);
            RechargeBottomDialog.checkDefaultPayType(this, rechargeResponse);
        }
        RechargeBottomDialog.observePay(payViewModel, this, (Activity) getContext());
        findViewById(R.id.btn_pay).setOnClickListener(v -> RechargeBottomDialog.pay(payViewModel, selected,
                RechargeBottomDialog.payType(this), "LIVE"));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
