package app.live.common;

import com.tencent.imsdk.v2.V2TIMManager;

/** The live room's ways into the user's chats. */
public final class ChatNavigator {
    /** Set once the day's wish publishing is used up (the wish dialog's numTip). */
    private static boolean publishLocked;

    private ChatNavigator() {
    }

    public static void setPublishLocked(boolean locked) {
        publishLocked = locked;
    }

    /** Drops the one-to-one conversation with the user from the conversation list. */
    public static void removeConversation(String userId) {
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + userId, null);
    }
}
