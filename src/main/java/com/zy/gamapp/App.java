package com.zy.gamapp;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import com.tencent.liteav.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.helper.TRTCCallHelper;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;

import com.zy.gamapp.base.ApiImpl;
import com.zy.gamlib.base.BaseApplication;

import api.ChatApi;

/** The app's Application (the manifest names it): BaseApplication's start work plus the app's accessors. */
public class App extends BaseApplication {
    private static App instance;

    /**
     * A call another user starts (its data names the callType): its screen opens, ringing, to be
     * answered; during another call it is rejected as busy. Other signals are for their screens.
     */
    public static final TRTCAVCallListener avCallListener = (inviteId, sponsor, data) -> {
        JsonObject call = TRTCCallHelper.data(data);
        if (!call.has("callType")) return; // no call: a call's end, or a room's request (BaseVoiceRoom)
        if (CallConfig.isCalling) {
            V2TIMManager.getSignalingManager().reject(inviteId, "busy", null);
            return;
        }
        instance.startActivity(TCVideoCallActivity.intent(instance, call.get("callType").getAsInt(), sponsor, inviteId, false));
    };

    public static App getInstance() {
        return instance;
    }

    public static App instance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    @Override
    public ChatApi createChatApi() {
        return new ApiImpl();
    }
}
