/*
 * Loads the membership offers with offer type 2 and lays them out as rows in ll_offers, then lets
 * the server's default pay method be checked. The tapped offer lands in selected. The pay button
 * passes that offer, the pay method read from the window's views and the scene "VIP" to
 * RechargeBottomDialog.pay. Results are watched through observePay, which is set up before any
 * tap.
 */
package com.zy.gamapp.ui.mine.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.model.responseBean.RechargeResponse;

/**
 * Membership: the server's membership offers (API 161, type 2); pay orders the chosen one and
 * hands it to Alipay or WeChat Pay, as the recharge sheet does.
 */
public class BuyVipActivity extends AppCompatActivity {
    public static final int OFFER_TYPE_VIP = 2;

    private final ConfigPayViewModel payViewModel = new ConfigPayViewModel();
    /**
     * Set only by the offer callback given to showOffers. Until that fires, pay gets null.
     */
    private RechargeResponse.RechargeConfig selected;

    public static Intent newIntent(Context context) {
        return new Intent(context, BuyVipActivity.class);
    }

    /**
     * Gives the same Intent as newIntent under a second name.
     */
    public static Intent getStartIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        ((TextView) findViewById(R.id.toolbar_title)).setText("会员中心");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        LinearLayout offers = findViewById(R.id.ll_offers);
        RechargeBottomDialog.loadOffers(this, OFFER_TYPE_VIP, response -> {
            RechargeBottomDialog.showOffers(offers, response.getRechargeConfigs(), RechargeResponse.RechargeConfig::getName,
                    config -> selected = config);
            RechargeBottomDialog.checkDefaultPayType(getWindow().getDecorView(), response);
        });
        RechargeBottomDialog.observePay(payViewModel, this, this);
        // The pay method is read when the button is tapped, so a change made after loading counts.
        findViewById(R.id.btn_pay).setOnClickListener(v -> RechargeBottomDialog.pay(payViewModel, selected,
                RechargeBottomDialog.payType(getWindow().getDecorView()), "VIP"));
    }
}
