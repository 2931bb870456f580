package com.tencent.liteav.showlive.model.services;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

/**
 * Entering and leaving a live room: a room is the IM group named by its room id, so entering
 * joins the group (its messages, gifts and attributes then reach the room) and leaving quits it.
 */
public class RoomService {
    private static RoomService instance;

    public static synchronized RoomService getInstance() {
        if (instance == null) {
            instance = new RoomService();
        }
        return instance;
    }

    public void enterRoom(String roomId, CommonCallback callback) {
        V2TIMManager.getInstance().joinGroup(roomId, "", result(callback, "enter room success"));
    }

    public void exitRoom(String roomId, CommonCallback callback) {
        V2TIMManager.getInstance().quitGroup(roomId, result(callback, "exit room success"));
    }

    private static V2TIMCallback result(CommonCallback callback, String success) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onCallback(0, success);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onCallback(code, desc);
            }
        };
    }
}
