package com.tencent.liteav.showlive.model.services;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

/**
 * Entering and leaving a live room: a room is the IM group named by its room id, so entering
 * joins the group (its messages, gifts and attributes then reach the room) and leaving quits it.
 */
public class RoomService {
    /** IM's answer when the user is in the group already: entering then counts as done. */
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;
    private static RoomService instance;

    public static synchronized RoomService getInstance() {
        if (instance == null) {
            instance = new RoomService();
        }
        return instance;
    }

    public void enterRoom(String roomId, CommonCallback callback) {
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onCallback(0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (callback == null) return;
                if (code == ERR_ALREADY_GROUP_MEMBER) {
                    callback.onCallback(0, "enter room success");
                } else {
                    callback.onCallback(code, desc);
                }
            }
        });
    }

    public void exitRoom(String roomId, CommonCallback callback) {
        V2TIMManager.getInstance().quitGroup(roomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onCallback(0, "exit room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onCallback(code, desc);
            }
        });
    }
}
