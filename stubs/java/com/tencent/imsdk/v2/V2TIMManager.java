// Stand-in for the Tencent IM SDK's entry point (com.tencent.imsdk.v2.V2TIMManager, not served):
// the logged-in account's client of the in-memory ImCloud. Login, groups and the simple
// send calls; results and received messages reach the listeners on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers every call from the in-process ImCloud instead of a server, so only the one account held
 * in loginUser counts as online. Each result, failure and received message is queued onto the main
 * looper through postDelayed even when it is known at once, where the SDK would wait on the
 * network. The calls that act for an account fail with ERR_SDK_NOT_LOGGED_IN while loginUser is
 * null.
 */
public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();

    private static Handler mainHandler;

    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    /** The cloud cannot check signatures: any non-empty one is taken. Logging in replaces the previous account. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ImCloud.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        succeed(callback);
        signalingManager.onLogin(userID);
        long unread = ImCloud.INSTANCE.totalUnread(userID);
        post(() -> {
            for (V2TIMConversationListener listener : conversationManager.listeners) {
                listener.onTotalUnreadMessageCountChanged(unread);
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    /** The logged-in account, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Sets the logged-in account's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImCloud.INSTANCE.setProfile(user, info);
        succeed(callback);
    }

    /** The accounts' profiles. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String userID : userIDList) {
            infos.add(ImCloud.INSTANCE.profile(userID));
        }
        post(() -> callback.onSuccess(infos));
    }

    /** Whether the accounts are online: on this one device, the account logged in here is. */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> statuses = new ArrayList<>();
        for (String userID : userIDList) {
            statuses.add(new V2TIMUserStatus(userID, userID.equals(loginUser)
                    ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE));
        }
        post(() -> callback.onSuccess(statuses));
    }

    /**
     * The message argument is ignored here. In the SDK it is the application text sent to groups
     * that need approval, while this stub admits any logged-in account at once.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        try {
            ImCloud.INSTANCE.join(groupID, user);
            succeed(callback);
        } catch (ImCloud.Failure e) {
            fail(callback, e.code, e.getMessage());
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        try {
            ImCloud.INSTANCE.quit(groupID, user);
            succeed(callback);
        } catch (ImCloud.Failure e) {
            fail(callback, e.code, e.getMessage());
        }
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(userID, null, new V2TIMTextElem(text), null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(userID, null, null, new V2TIMCustomElem(customData), callback);
    }

    /**
     * priority is ignored here, unlike the SDK, which uses it to rank group messages when traffic
     * is limited.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, groupID, new V2TIMTextElem(text), null, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, groupID, null, new V2TIMCustomElem(customData), callback);
    }

    private String send(String userID, String groupID, V2TIMTextElem text, V2TIMCustomElem custom, V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            String user = loginUser;
            if (user == null) {
                throw new ImCloud.Failure(ImCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            if (TextUtils.isEmpty(userID) && TextUtils.isEmpty(groupID)) {
                throw new ImCloud.Failure(ImCloud.ERR_INVALID_PARAMETERS, "no receiver");
            }
            V2TIMMessage message = ImCloud.INSTANCE.send(user, userID, groupID, text, custom);
            if (callback != null) {
                post(() -> callback.onSuccess(message));
            }
            return message.getMsgID();
        } catch (ImCloud.Failure e) {
            if (callback != null) {
                post(() -> callback.onError(e.code, e.getMessage()));
            }
            return null;
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** From the cloud: a conversation of owner changed; received is the message that came in, if any. */
    void onConversationStored(String owner, V2TIMConversation conversation, boolean isNew, V2TIMMessage received) {
        if (!owner.equals(loginUser)) {
            return; // the owner is offline: it finds the conversation at its next login
        }
        long unread = ImCloud.INSTANCE.totalUnread(owner);
        post(() -> {
            List<V2TIMConversation> changed = Collections.singletonList(conversation);
            for (V2TIMConversationListener listener : conversationManager.listeners) {
                if (isNew) {
                    listener.onNewConversation(changed);
                } else {
                    listener.onConversationChanged(changed);
                }
                if (received != null) {
                    listener.onTotalUnreadMessageCountChanged(unread);
                }
            }
            if (received == null) {
                return;
            }
            for (V2TIMAdvancedMsgListener listener : messageManager.listeners) {
                listener.onRecvNewMessage(received);
            }
            if (received.getGroupID() != null) {
                V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(received.getSender());
                for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                    if (received.getCustomElem() != null) {
                        listener.onRecvGroupCustomMessage(received.getMsgID(), received.getGroupID(), sender, received.getCustomElem().getData());
                    } else {
                        listener.onRecvGroupTextMessage(received.getMsgID(), received.getGroupID(), sender, received.getTextElem().getText());
                    }
                }
            }
        });
    }

    static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    static synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
