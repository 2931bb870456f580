package push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.zy.gamapp.App;
import com.zy.gamapp.ui.home.HomeActivity;

/**
 * An IM offline push that the user tapped: the launch intent carries the push's "ext" JSON, whose
 * "entity" names the chat (chatType, sender). parseOfflineMessage reads it; handleOfflineMessage
 * opens home with that chat's ChatInfo (extra "ChatInfo"), where the chat is reached.
 */
public class OfflineMessageHelper {
    public static final String EXTRA_EXT = "ext";
    public static final String EXTRA_CHAT_INFO = "ChatInfo";

    /** The chat an offline push names, or null when the intent is no such push. */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        return intent == null ? null : parseOfflineMessage(intent.getExtras());
    }

    public static OfflineMessageBean parseOfflineMessage(Bundle extras) {
        String ext = extras == null ? null : extras.getString(EXTRA_EXT);
        if (TextUtils.isEmpty(ext)) return null;
        try {
            JsonObject json = JsonParser.parseString(ext).getAsJsonObject();
            JsonObject entity = json.has("entity") ? json.getAsJsonObject("entity") : json;
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.chatType = entity.has("chatType") ? entity.get("chatType").getAsInt() : 1;
            bean.sender = entity.has("sender") ? entity.get("sender").getAsString() : null;
            return TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Opens home with the push's chat. */
    public static void handleOfflineMessage(OfflineMessageBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.chatType);
        chatInfo.setId(bean.sender);
        Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : App.getAppContext();
        Intent intent = HomeActivity.createIntent(context).putExtra(EXTRA_CHAT_INFO, chatInfo);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
