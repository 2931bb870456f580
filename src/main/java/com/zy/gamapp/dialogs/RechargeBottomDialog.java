/*
 * Builds a bottom sheet that loads diamond offers, lets the user pick one offer and a pay method,
 * and starts payment. onCreate wires the steps: loadOffers fetches the offers, showOffers lists
 * them and writes the tapped one into selected, checkDefaultPayType ticks the server's preferred
 * method, and the pay button passes selected and payType to pay. The order answer does not come
 * back through pay. observePay, registered once in onCreate, watches the view model's LiveData and
 * passes each finished order to handOnToPay. The static helpers take their views and model as
 * arguments, so other screens can reuse them.
 */
package com.zy.gamapp.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.pay.PayInfo;
import app.pay.WxApiManager;
import config.DateConstants;

/**
 * The diamond recharge sheet: the server's diamond offers (API 161, type 1), Alipay or WeChat Pay,
 * and on pay the order (API 26, through ConfigPayViewModel) handed to that pay SDK. A paid order
 * is announced as MessageEvent 1, as the web recharge pages do.
 */
public class RechargeBottomDialog extends BottomPopupView {
    /**
     * Offer type sent as the "type" parameter of the offer request.
     */
    public static final int OFFER_TYPE_DIAMOND = 1;
    /**
     * Pay method ids, compared with the server's RechargeTypeListBean ids and sent with the order;
     * when the default is picked, any id other than PAY_WECHAT counts as Alipay.
     */
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_WECHAT = 2;

    /**
     * Sent with every order and stays "OTHER" unless setScene is called; the pay click reads it
     * when tapped, so a later setScene still applies.
     */
    private String scene = "OTHER";
    /**
     * Read only in onCreate, so it must be set before the sheet is first shown; 0 or below keeps
     * the hint hidden.
     */
    private int requireDiamond;
    private final ConfigPayViewModel payViewModel = new ConfigPayViewModel();
    /**
     * The offer the pay button orders. It is null until showOffers selects its first row, and it
     * stays null when the list is empty or fails to load; pay then asks the user to choose.
     */
    private RechargeResponse.RechargeConfig selected;

    public RechargeBottomDialog(@NonNull Context context) {
        super(context);
    }

    /** Where the sheet was opened from (CHAT, OTHER …); the order carries it. */
    public void setScene(String scene) {
        this.scene = scene;
    }

    /** Diamonds still missing for what the user wanted to do; 0 when none. */
    public void setRequireDiamond(int requireDiamond) {
        this.requireDiamond = requireDiamond;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_bottom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (requireDiamond > 0) {
            TextView require = findViewById(R.id.tv_require);
            require.setText("还需" + requireDiamond + "钻石");
            require.setVisibility(VISIBLE);
        }
        LinearLayout offers = findViewById(R.id.ll_offers);
        // Example row text: an offer of 60 diamonds with 6 gifted and price "6" shows as "60钻石  赠6
        // ¥6"; with no gift the "  赠" part is left out.
        loadOffers(this, OFFER_TYPE_DIAMOND, response -> {
            showOffers(offers, response.getRechargeConfigs(), config -> config.getDiamondNum() + "钻石"
                    + (config.getGiftDiamondNum() > 0 ? "  赠" + config.getGiftDiamondNum() : ""), config -> selected = config);
            checkDefaultPayType(this, response);
        });
        // getContext() must be an Activity or this cast fails; Alipay's PayTask is built on that
        // activity.
        observePay(payViewModel, this, (Activity) getContext());
        findViewById(R.id.btn_pay).setOnClickListener(v -> pay(payViewModel, selected, payType(this), scene));
    }

    /** Asks the server for the offers of one type; failures are shown. */
    public static void loadOffers(Object owner, int type, OffersListener listener) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        // On failure only a toast is shown and the listener is never called, so the caller's list
        // stays as it was.
        ApiClient.request(owner, 161, "", params, RechargeResponse.class, new ResponseCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse response) {
                listener.onOffers(response);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    public interface OffersListener {
        void onOffers(RechargeResponse response);
    }

    public interface OfferText {
        String of(RechargeResponse.RechargeConfig config);
    }

    /** One row per offer (what it buys and its price); a tap selects it, the first is selected. */
    public static void showOffers(LinearLayout container, List<RechargeResponse.RechargeConfig> configs, OfferText text,
                                  Consumer<RechargeResponse.RechargeConfig> onSelect) {
        // Clearing first matters because the first-row check below relies on an empty container;
        // without it a second call would append duplicate rows.
        container.removeAllViews();
        if (configs == null) return;
        for (RechargeResponse.RechargeConfig config : configs) {
            TextView row = new TextView(container.getContext());
            row.setText(text.of(config) + "    ¥" + config.getRechargePrice());
            row.setTextSize(15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);
            row.setOnClickListener(v -> select(container, row, config, onSelect));
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(44)));
            // Only the row added to an empty container sees a child count of 1, so exactly the
            // first offer is auto-selected and reported to onSelect.
            if (container.getChildCount() == 1) select(container, row, config, onSelect);
        }
    }

    private static void select(LinearLayout container, TextView row, RechargeResponse.RechargeConfig config,
                               Consumer<RechargeResponse.RechargeConfig> onSelect) {
        // The consumer is told before the highlight changes. Every child is cast to TextView, so
        // the container must hold only the rows built in showOffers.
        onSelect.accept(config);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView child = (TextView) container.getChildAt(i);
            child.setSelected(child == row);
            child.setBackgroundColor(child == row ? 0x336A5ACD : Color.TRANSPARENT);
        }
    }

    /** The server's default pay method is checked. */
    public static void checkDefaultPayType(android.view.View root, RechargeResponse response) {
        if (response.getRechargeTypeList() == null) return;
        for (RechargeResponse.RechargeTypeListBean type : response.getRechargeTypeList()) {
            // Each default entry checks its button, so with several defaults the last one wins and
            // with none the layout's initial check stays; id 2 checks WeChat, any other id checks
            // Alipay.
            if (type.getIsDefault() == 1) {
                ((RadioButton) root.findViewById(type.getId() == PAY_WECHAT ? R.id.rb_wechat : R.id.rb_alipay)).setChecked(true);
            }
        }
    }

    public static int payType(android.view.View root) {
        // WeChat only when its button is checked; anything else, including neither button checked,
        // counts as Alipay.
        return ((RadioButton) root.findViewById(R.id.rb_wechat)).isChecked() ? PAY_WECHAT : PAY_ALIPAY;
    }

    /** Orders the offer; WeChat Pay needs WeChat on the device. */
    public static void pay(ConfigPayViewModel model, RechargeResponse.RechargeConfig offer, int payType, String scene) {
        if (offer == null) {
            ToastUtil.toastShortMessage("请选择金额");
            return;
        }
        if (payType == PAY_WECHAT && !WxApiManager.getInstance().isWxInstalled()) {
            ToastUtil.toastShortMessage("请安装微信");
            return;
        }
        try {
            // The price is stored as a float before ordering, so "6" becomes 6.0. A price that
            // does not parse leaves the earlier payAmount in place, and the order still goes out.
            DateConstants.payAmount = Float.parseFloat(offer.getRechargePrice());
        } catch (NumberFormatException ignored) {
        }
        model.requestRechargeRecord(model, offer.getRechargeConfigId(), payType, 0, scene);
    }

    /** An order that came back goes to its pay SDK; errors are shown. */
    public static void observePay(ConfigPayViewModel model, androidx.lifecycle.LifecycleOwner owner, Activity activity) {
        model.getResultLiveData().observe(owner, state -> {
            if (state instanceof ConfigPayViewModel.UiState.PaySuccess) {
                ConfigPayViewModel.UiState.PaySuccess order = (ConfigPayViewModel.UiState.PaySuccess) state;
                handOnToPay(activity, order.getResponse(), order.getType());
            } else if (state instanceof ConfigPayViewModel.UiState.Error) {
                ToastUtil.toastShortMessage(((ConfigPayViewModel.UiState.Error) state).getMsg());
            }
        });
    }

    /** Alipay's PayTask (off the main thread; "9000" paid, "6001" cancelled) or WeChat Pay's request. */
    public static void handOnToPay(Activity activity, BaseResponse<?> response, int payType) {
        // Both the pay type and the response class must match; on a mismatch nothing happens and
        // the user sees no message.
        if (payType == PAY_ALIPAY && response instanceof AliPayResponse) {
            String orderInfo = ((AliPayResponse) response).getOrderInfo();
            // payV2 blocks until the Alipay screen returns, so it runs off the main thread; the
            // toast and the EventBus post are moved back to the main thread.
            BackgroundExecutor.execute(() -> {
                PayResult result = new PayResult(new PayTask(activity).payV2(orderInfo, true));
                ThreadUtils.runOnMainThread(() -> {
                    if ("9000".equals(result.getResultStatus())) {
                        ToastUtil.toastShortMessage("充值成功");
                        EventBus.getDefault().post(new MessageEvent(1));
                    } else if ("6001".equals(result.getResultStatus())) {
                        ToastUtil.toastShortMessage("取消支付，支付未完成");
                    } else {
                        ToastUtil.toastShortMessage("支付失败");
                    }
                });
            });
        } else if (payType == PAY_WECHAT && response instanceof WxPayResponse) {
            WxPayResponse.OrderInfoBean order = ((WxPayResponse) response).getOrderInfoBean();
            // The trade number is kept in a static field before WeChat is launched; this method
            // does not wait for the WeChat result.
            DateConstants.RECHARGE_ORDER_ID = order.getOutTradeNo();
            PayInfo payInfo = new PayInfo();
            payInfo.setAppid(order.getAppid());
            payInfo.setNoncestr(order.getNonceStr());
            payInfo.setPrepayid(order.getPrepayId());
            payInfo.setPartnerid(order.getPartnerid());
            payInfo.setSign(order.getPaySign());
            payInfo.setTimestamp(order.getTimeStamp());
            payInfo.setPackageValue(order.getPackageX());
            WxApiManager.getInstance().pay(payInfo);
        }
    }
}
