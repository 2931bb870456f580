/*
 * Parses incoming IM custom messages and hands each recognised one to a MessageListener callback.
 * For system notifications, the custom element's bytes are decoded into a SystemEventMessage. When
 * isSystem is set, only event type 6 (gift) is handled; otherwise dispatchSystemEvent picks one
 * callback by event type. C2C JSON is forwarded only if it has customType 37 or a non-empty giftId
 * and the sender is the current user or the chat peer. Group messages are filtered by group id and
 * branched on their "type" field. Every callback is skipped when the listener is null, and
 * exceptions inside the three handle methods are logged rather than thrown.
 */
package app.chat;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent;
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.tencent.qcloud.tim.uikit.modules.message.SystemEventMessage;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 聊天消息处理器
 * 负责处理系统通知、C2C自定义消息、群组消息
 */
public class ChatMessageHandler {

    /**
     * Log tag shared by every error log written by this class.
     */
    public static final String TAG = "ChatMessageHandler";

    /** 消息事件回调 */
    public interface MessageListener {
        void onLuckyBagEvent(LuckyBagEvent event);
        void onLuckyBagStarted(LuckyBagEvent event);
        /**
         * The second argument is whatever id the caller passed to dispatchSystemEvent as myId.
         */
        void onRoomEvent(String eventData, String creatorId);
        void onNoticeEvent(String content);
        void onEventTriggered();
        void onGiftEvent(GiftEvent gift, int conversationType);
        void onLevelChanged(String content);
        void onFamilyGift(FamilyGiftModel giftModel);
        /**
         * isGiftOrSystem receives is37: true when customType is 37, false when the message
         * qualified only through a non-empty giftId.
         */
        void onC2CCustomMessage(JSONObject data, String fromUserId, boolean isGiftOrSystem);
        void onGiftInteractEffect(String effectUrl, String md5Key);
        void onSendGiftBag(String content);
    }

    /**
     * Held weakly so that a long-lived handler does not keep the owner reachable after it is gone.
     */
    public final WeakReference<LifecycleOwner> ownerRef;
    /**
     * May be null; every dispatch checks it before calling.
     */
    public final MessageListener listener;

    public ChatMessageHandler(LifecycleOwner owner, MessageListener listener) {
        this.ownerRef = new WeakReference<>(owner);
        this.listener = listener;
    }

    // ======================== 系统通知处理 ========================

    public void handleSystemNotification(V2TIMMessage v2TIMMessage, String id, int conversationType, boolean isSystem) {
        // Messages without a custom element or payload are logged and dropped before any parsing.
        if (v2TIMMessage == null || v2TIMMessage.getCustomElem() == null || v2TIMMessage.getCustomElem().getData() == null) {
            LogUtils.e(TAG, "handleSystemNotification: invalid message");
            return;
        }
        try {
            // new String(byte[]) decodes with the platform default charset.
            String data = new String(v2TIMMessage.getCustomElem().getData());
            SystemEventMessage eventMessage = GsonUtils.fromJson(data, SystemEventMessage.class);
            // A null parse result ends processing silently, with no log.
            if (eventMessage == null) return;
            // With isSystem set, only gift events are considered, so other event types are dropped
            // instead of reaching dispatchSystemEvent.
            if (isSystem) {
                handleGiftSystemEvent(eventMessage, conversationType);
                return;
            }
            dispatchSystemEvent(eventMessage, id);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleSystemNotification error: " + e.getMessage());
        }
    }

    /**
     * Matches eventType against fixed values and calls exactly one callback, ignoring unmatched
     * types. For example, type 9 with eventData "x" calls onNoticeEvent("x"). myId is only
     * compared for types 4 and 5.
     */
    public final void dispatchSystemEvent(SystemEventMessage message, String myId) {
        int eventType = message.getEventType();
        String eventData = message.getEventData();
        if (eventType == 16) {
            if (listener != null) listener.onRoomEvent(eventData, myId);
            return;
        }
        if (eventType == 7) {
            if (listener != null) listener.onEventTriggered();
            return;
        }
        if (eventType == 9) {
            if (listener != null) listener.onNoticeEvent(eventData);
            return;
        }
        if (eventType == 12) {
            if (listener != null) listener.onLevelChanged(eventData);
            return;
        }
        if (eventType == 5) {
            LuckyBagEvent luckyBagEvent = GsonUtils.fromJson(eventData, LuckyBagEvent.class);
            // Delivered only when helperUid's string form equals myId. For example, helperUid 1001
            // matches "1001" but not "01001".
            if (luckyBagEvent != null && myId.equals(luckyBagEvent.getHelperUid() + "")) {
                if (listener != null) listener.onLuckyBagEvent(luckyBagEvent);
            }
            return;
        }
        if (eventType == 4) {
            // Same helperUid filter as type 5, but it reports onLuckyBagStarted instead.
            LuckyBagEvent luckyBagEvent = GsonUtils.fromJson(eventData, LuckyBagEvent.class);
            if (luckyBagEvent != null && myId.equals(luckyBagEvent.getHelperUid() + "")) {
                if (listener != null) listener.onLuckyBagStarted(luckyBagEvent);
            }
        }
    }

    public final void handleGiftSystemEvent(SystemEventMessage message, int conversationType) {
        // Only event type 6 is read as a GiftEvent; every other type returns without a callback.
        if (message.getEventType() != 6) return;
        GiftEvent giftEvent = GsonUtils.fromJson(message.getEventData(), GiftEvent.class);
        if (giftEvent == null) return;
        if (listener != null) listener.onGiftEvent(giftEvent, conversationType);
    }

    // ======================== C2C 自定义消息 ========================

    /**
     * 处理单聊自定义消息（customType 为 37 或带 giftId 的消息）
     */
    public void handleC2CCustomMessage(String data, String selId, String id) {
        // Both the payload and the peer id must be non-empty, or the message is ignored without
        // logging.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(id)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The has() check keeps a missing key from throwing. A non-numeric customType still
            // throws JSONException, which the catch below logs.
            boolean is37 = jsonObject.has("customType") && jsonObject.getInt("customType") == 37;
            // A giftId key holding an empty string does not qualify the message.
            boolean hasGift = jsonObject.has("giftId") && !jsonObject.getString("giftId").isEmpty();
            if (!is37 && !hasGift) return;
            String userId = UserInfo.getInstance().getUserId();
            // Accepts only messages whose selId is the logged-in user or the peer id. For example,
            // selId "A", user "B" and peer "C" drops the message.
            if (!selId.equals(userId) && !selId.equals(id)) return;
            if (listener != null) {
                listener.onC2CCustomMessage(jsonObject, selId, is37);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "handleC2CCustomMessage error: " + e.getMessage());
        }
    }

    // ======================== 群组消息 ========================

    /**
     * 处理群组自定义消息（家族礼物、礼包、特效等）
     */
    public void handleGroupCustomMessage(V2TIMMessage message, String groupId, int conversationType) {
        if (message == null || TextUtils.isEmpty(groupId)) return;
        try {
            // Messages belonging to any other group are ignored.
            if (!groupId.equals(message.getGroupID())) return;
            V2TIMCustomElem customElem = message.getCustomElem();
            if (customElem == null || customElem.getData() == null) return;
            String dataStr = new String(customElem.getData());
            String content = JsonUtils.getString(dataStr, "content");
            String customType = JsonUtils.getString(dataStr, "type", "");
            // Both types share FamilyGiftModel; setGiftType records which one arrived so the
            // listener can tell them apart.
            if ("FAMILY_GIFT".equals(customType) || "GIFT_INTERACT_EFFECT".equals(customType)) {
                FamilyGiftModel jsonData = GsonUtils.fromJson(content, FamilyGiftModel.class);
                if (jsonData != null && listener != null) {
                    jsonData.setGiftType(customType);
                    listener.onFamilyGift(jsonData);
                }
            } else if ("SEND_GIFT_BAG".equals(customType)) {
                if (listener != null) listener.onSendGiftBag(content);
            } else {
                // Any other type is read as an interaction effect, but only when content's scene
                // is 1; otherwise nothing is called.
                if (JsonUtils.getInt(content, "scene") == 1) {
                    String effectUrl = JsonUtils.getString(content, "effectUrl");
                    String md5Key = JsonUtils.getString(content, "md5Key");
                    if (listener != null) listener.onGiftInteractEffect(effectUrl, md5Key);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "handleGroupCustomMessage error: " + e.getMessage());
        }
    }
}
