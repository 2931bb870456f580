package com.zy.gamapp;

import android.app.Application;
import android.content.Context;

import com.zy.gamlib.base.BaseApplication;

import api.ChatApi;

/** The app's Application (the manifest names it): BaseApplication's start work plus the app's accessors. */
public class App extends BaseApplication {
    private static App instance;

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
        // com.zy.gamapp.base.ApiImpl implements ChatApi; it compiles once app.chat2.ChatRoomType (the
        // chat and room screens) and ui.mine.report.ReportActivity do: then revert the revert of
        // "Hold: App.createChatApi returns ApiImpl".
        throw new UnsupportedOperationException("ApiImpl is not in the build yet");
    }
}
