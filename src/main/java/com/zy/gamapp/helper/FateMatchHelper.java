/*
 * Gates and runs a match request, reporting each outcome as event 138 on the event bus.
 * checkAndStartFateMatch runs its checks in order and opens the match activity only if all of them
 * pass. Separately, registerAntiCheatToken fetches a token asynchronously, and onTokenReceived
 * then sends the request from the top activity. A success posts the response bean, failure code 9
 * posts -2 and any other failure posts -1, so listeners tell the outcomes apart by payload.
 */
package com.zy.gamapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import app.core.AntiCheatManager;
import app.chat.ChatRoomType;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.home.homefragment.FateMatchActivity;
import com.zy.gamapp.utils.AppUtils;

import eventbus.EventBusHelper;
import state.SessionState;

public class FateMatchHelper {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    public static FateMatchHelper instance = new FateMatchHelper();

    public static FateMatchHelper getInstance() {
        return instance;
    }

    /**
     * Send [IM push] command to match
     *
     * @param token   AntiCheat Token
     */
    public void requestFateMatch(Context context, String token) {
        ArrayMap<String, Object> request = new ArrayMap<>();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "1");

        // The body nests the type map under sendIM and puts the token at top level, e.g.
        // {sendIM={type=1}, ydAntiCheatToken=<token>}.
        request.put("sendIM", params);
        request.put("ydAntiCheatToken", token);

        // The context is cast to LifecycleOwner, so callers must pass one, such as the top
        // activity that onTokenReceived supplies, or the cast throws.
        ApiClient.request((LifecycleOwner) context, 60, "", request, FateMatchResponse.class, new ResponseCallback<FateMatchResponse>() {
            @Override
            public void onSuccess(FateMatchResponse response) {
                // Goes through dispatchMatchResponse to postMatchResult and ends as event 138
                // carrying the bean.
                dispatchMatchResponse(FateMatchHelper.this, context, response.getResponseBean());
            }

            @Override
            public void onFailure(int i, String s) {
                // Code 9 gets a fixed toast and payload -2; every other code shows the server
                // message and payload -1.
                if (i == 9) {
                    ToastUtil.toastShortMessage("\u94bb\u77f3\u4e0d\u8db3");
                    EventBusHelper.getInstance().post(new MessageEvent(138, -2));
                } else {
                    ToastUtil.toastShortMessage(s);
                    // Match failed, send Event
                    EventBusHelper.getInstance().post(new MessageEvent(138, -1));
                }
            }
        });
    }

    /**
     * Start Match Page
     */
    public final void startFateMatchActivity(Activity context) {
        Intent intent = new Intent(context, FateMatchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pop up recharge page
     */
    public final void showRechargeDialog(Context context) {
        RechargeBottomDialog dialog = new RechargeBottomDialog(context);
        dialog.setScene("CHAT");
        dialog.setRequireDiamond(ChatRoomType.INSTANCE.consumeRequiredDiamond());
        // Shown as an XPopup custom view with a black navigation bar; the scene and the required
        // diamonds are set before it is shown.
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

	/**
     * Verify before triggering Fate match
     *
     * @param context Page context
     */
    public void checkAndStartFateMatch(Context context) {
        // Certificate verification
        if (!AppUtils.checkCertificationDialogs(context)) {
            // The first failing check ends the call; only the call and live checks show a toast,
            // while the talk room and busy checks return silently.
            return;
        }

        // Check if in a call
        if (CallConfig.isSmallCalling) {
            ToastUtil.toastShortMessage("\u60a8\u6b63\u5728\u901a\u8bdd\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u5c1d\u8bd5");
            return;
        }

        // Check if in live broadcast
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("\u6b63\u5728\u89c2\u770b\u76f4\u64ad\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u5c1d\u8bd5");
            return;
        }

        // Joined Talk Room
        if (Router.INSTANCE.isInTalkLiveRoom()) {
            return;
        }

        // Matching not allowed in the current state
        if (SessionState.isBusy()) {
            return;
        }

        // Launches from the top activity rather than the passed context, which is used only for
        // the certification check.
        startFateMatchActivity(ActivityUtils.getTopActivity());
    }

    /**
     * Register AntiCheat Token Registration method
     */
    public void registerAntiCheatToken() {
        // The token arrives asynchronously, and the match request is sent only from this callback.
        AntiCheatManager.getTokenA(token -> onTokenReceived(token));
    }

    /**
     * Token callback, then request the match
     *
     * @param token AntiCheat token
     */
    private void onTokenReceived(String token) {
        Activity activity = ActivityUtils.getTopActivity();
        requestFateMatch(activity, token);
    }


    /**
     * Forward the match result
     *
     * @param context  Context
     * @param response match response
     */
    public static void dispatchMatchResponse(FateMatchHelper helper, Context context, FateMatchResponse response) {
        // Static bridge that lets the anonymous callback reach the instance method.
        helper.postMatchResult(context, response);
    }

    /**
     * Match successful Send Event by eventbus
     */
    public final void postMatchResult(Context context, FateMatchResponse fateMatchResponse) {
        // Post match result by EventBus
        EventBusHelper.getInstance().post(new MessageEvent(138, fateMatchResponse));
    }

}
