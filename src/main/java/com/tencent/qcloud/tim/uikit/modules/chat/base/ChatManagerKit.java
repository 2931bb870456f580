/*
 * Turns group custom messages whose JSON key starts with "recruit" into values for lifecycle-bound
 * observers. Adding an observer first installs one IM simple-message listener, once per process.
 * That listener parses each group custom message, filters it, and posts the notice to the main
 * thread.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage;

import java.nio.charset.StandardCharsets;

/**
 * What the chats share: the family recruit notices that groups carry as custom messages
 * ({"key": "recruit_…", "content": …}), handed to the screens that observe them.
 */
public class ChatManagerKit {
    /**
     * Holds only the latest notice; an observer added later is handed that last value when its
     * owner becomes active.
     */
    private static final MutableLiveData<NotifyBarrageMessage> FAMILY_RECRUIT_MSG = new MutableLiveData<>();
    private static boolean listening;

    public static void observerFamilyRecruitMsg(LifecycleOwner owner, Observer<NotifyBarrageMessage> observer) {
        listen();
        FAMILY_RECRUIT_MSG.observe(owner, observer);
    }

    private static synchronized void listen() {
        // The synchronized flag makes every later call return here, so IM gets one listener
        // however many screens observe.
        if (listening) return;
        listening = true;
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                NotifyBarrageMessage message;
                try {
                    // A body that is not JSON, or that does not fit the shape, throws and is
                    // dropped; a body of null JSON gives null, which the check below drops.
                    message = new Gson().fromJson(new String(customData, StandardCharsets.UTF_8), NotifyBarrageMessage.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (message != null && message.getKey() != null && message.getKey().startsWith("recruit")) {
                    // setValue must run on the main thread, so the notice is posted to the main
                    // looper. The key test is a prefix, so "recruit_join" passes and
                    // "family_recruit" does not.
                    new Handler(Looper.getMainLooper()).post(() -> FAMILY_RECRUIT_MSG.setValue(message));
                }
            }
        });
    }
}
