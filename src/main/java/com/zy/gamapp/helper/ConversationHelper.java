package com.zy.gamapp.helper;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The conversations the user pinned to the top of the list, kept per user in the app's settings.
 */
public class ConversationHelper {
    private static final String SP_TOP_CONVERSATIONS = "sp_top_conversations";
    private static volatile ConversationHelper instance;

    public static ConversationHelper getInstance() {
        if (instance == null) {
            synchronized (ConversationHelper.class) {
                if (instance == null) {
                    instance = new ConversationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Pins or unpins the conversation ("c2c_" + user id, or a group's id); save writes the pinned
     * set to the settings at once.
     */
    public synchronized void setConversationTop(String conversationId, boolean isTop, boolean save) {
        SPUtils sp = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        Set<String> topIds = new HashSet<>(sp.getStringSet(SP_TOP_CONVERSATIONS, new HashSet<>()));
        if (isTop) {
            topIds.add(conversationId);
        } else {
            topIds.remove(conversationId);
        }
        sp.put(SP_TOP_CONVERSATIONS, topIds, save);
    }

    /** Whether the user pinned the conversation. */
    public synchronized boolean isConversationTop(String conversationId) {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId())
                .getStringSet(SP_TOP_CONVERSATIONS, new HashSet<>()).contains(conversationId);
    }
}
