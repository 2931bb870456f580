package com.tencent.liteav.showlive.model.services.room.im.impl;

import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM side of the live rooms: keeps the attributes that each room's group last announced
 * (heat, levels, PK and link records...) and tells the room screen's listener of changes.
 */
public class IMRoomManager {
    private static IMRoomManager instance;

    /** What the room screen hears of its groups. */
    public interface IMServiceListener {
        void onGroupAttributeChanged(String groupId, Map<String, String> map);

        void onGroupDismissed(String groupId);

        void onMemberInfoChanged(String groupId, boolean enable);

        void onMemberKicked(String groupId);
    }

    private final Map<String, Map<String, String>> attributes = new HashMap<>();
    private IMServiceListener listener;

    public static synchronized IMRoomManager getInstance() {
        if (instance == null) {
            instance = new IMRoomManager();
        }
        return instance;
    }

    private IMRoomManager() {
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributes) {
                Map<String, String> map = new HashMap<>();
                if (groupAttributes != null) map.putAll(groupAttributes);
                attributes.put(groupID, map);
                IMServiceListener l = listener;
                if (l != null) l.onGroupAttributeChanged(groupID, new HashMap<>(map));
            }
        });
    }

    public void setIMServiceListener(IMServiceListener listener) {
        this.listener = listener;
    }

    /** Answers the group's known attributes (empty when it announced none) as data, code 0. */
    public void getGroupAttributes(String groupId, CommonCallback callback) {
        Map<String, String> map = attributes.get(groupId);
        callback.onCallback(0, (Object) (map == null ? new HashMap<String, String>() : new HashMap<>(map)));
    }
}
