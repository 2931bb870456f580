/*
 * setRechargeResponse must run before showing, since onCreate reads it once. The config's name and
 * price fill the title and buy button, and each gift bag member becomes a text row.
 * RechargeBottomDialog's shared helpers pick the default pay type, observe the pay result and
 * start the payment.
 */
package com.zy.gamapp.dialogs;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.model.responseBean.RechargeResponse;

/**
 * The first-charge gift bag offered in the live room: what the bag holds, its price, Alipay or
 * WeChat Pay, and on buy the bag's recharge config ordered and handed to that pay SDK as the
 * diamond recharge sheet does.
 */
public class FirstChargeBagDialog extends CenterPopupView {
    private RechargeResponse rechargeResponse;
    /**
     * One view model per dialog, observed in onCreate and used by the buy button.
     */
    private final ConfigPayViewModel payViewModel = new ConfigPayViewModel();

    public FirstChargeBagDialog(@NonNull Context context) {
        super(context);
    }

    public void setRechargeResponse(RechargeResponse rechargeResponse) {
        this.rechargeResponse = rechargeResponse;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first_charge_bag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null when no response was set; the title, price, member rows and default pay type are
        // then skipped.
        RechargeResponse.RechargeConfig config = rechargeResponse == null ? null : rechargeResponse.getRechargeConfig();
        if (config != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(config.getName());
            ((TextView) findViewById(R.id.btn_pay)).setText(config.getRechargePrice() + "元抢购");
            LinearLayout members = findViewById(R.id.ll_bag_members);
            if (rechargeResponse.getGiftBag() != null && rechargeResponse.getGiftBag().getGiftBagMembers() != null) {
                for (RechargeResponse.GiftBagMember member : rechargeResponse.getGiftBag().getGiftBagMembers()) {
                    TextView row = new TextView(getContext());
                    // The title, then two spaces and the unit when there is one: a title of Rose
                    // with unit x10 shows as "Rose  x10".
                    row.setText(member.getTitle() + (member.getNumUnit() == null ? "" : "  " + member.getNumUnit()));
                    row.setTextSize(14);
                    members.addView(row);
                }
            }
            RechargeBottomDialog.checkDefaultPayType(this, rechargeResponse);
        }
        // The context is cast to Activity here for the pay observer, so the dialog must be built
        // with an Activity.
        RechargeBottomDialog.observePay(payViewModel, this, (Activity) getContext());
        findViewById(R.id.btn_pay).setOnClickListener(v -> RechargeBottomDialog.pay(payViewModel, config,
                RechargeBottomDialog.payType(this), "LIVE"));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
