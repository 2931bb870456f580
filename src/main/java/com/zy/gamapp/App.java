package com.zy.gamapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.liteav.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;

import com.zy.gamapp.base.ApiImpl;
import com.zy.gamlib.base.BaseApplication;

import api.ChatApi;

/** The app's Application (the manifest names it): BaseApplication's start work plus the app's accessors. */
public class App extends BaseApplication {
    private static App instance;

    /** A video call another user starts: the call screen opens, waiting to be answered. */
    public static final TRTCAVCallListener avCallListener = (inviteId, sponsor, data) -> {
        CallConfig.isToAnswer = true;
        CallConfig.callType = 1;
        Intent intent = new Intent(instance, TCVideoCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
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
