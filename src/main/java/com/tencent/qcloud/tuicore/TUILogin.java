package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The kits' view of the IM login: who is logged in, their name and avatar, and login listeners. */
public class TUILogin {
    private static final List<TUILoginListener> listeners = new CopyOnWriteArrayList<>();

    /** The IM account logged in, or null. */
    public static String getUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getNickName() {
        return UserInfo.getInstance().getName();
    }

    public static String getFaceUrl() {
        return UserInfo.getInstance().getAvatar();
    }

    public static void addLoginListener(TUILoginListener listener) {
        listeners.add(listener);
    }

    public static void removeLoginListener(TUILoginListener listener) {
        listeners.remove(listener);
    }
}
