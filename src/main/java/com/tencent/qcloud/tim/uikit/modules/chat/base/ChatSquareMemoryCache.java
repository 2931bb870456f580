package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.util.ArrayList;
import java.util.List;

/** What the chat square (the family group chats) has open, for the rest of the app to check. */
public class ChatSquareMemoryCache {
    /** The group ids of the square's tabs. */
    public static final List<String> groupList = new ArrayList<>();
    /** The chat square screen is showing. */
    public static boolean inChatSquare;

    public static boolean isInChatSquare() {
        return inChatSquare;
    }
}
