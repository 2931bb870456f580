package com.zy.gamapp.helper;

import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;

/**
 * The names one gives one's friends, kept on this device; each change is answered on the handler
 * (none when it is null): 4101 a name set, 4099 a name changed, 4102 a name removed, 4103 an empty
 * name to save (the server's copy goes first), 4104 a name to set.
 */
public class FriendApi {
    private static void answer(Handler handler, int what, Object obj) {
        if (handler != null) handler.obtainMessage(what, obj).sendToTarget();
    }

    public static void saveRemark(String userId, String name, Handler handler) {
        if (name.isEmpty()) {
            answer(handler, 4103, name);
        } else {
            answer(handler, 4104, name);
        }
    }

    public static void setRemark(String userId, String remark, Handler handler) {
        SPUtils.getInstance().put("remark_" + userId, remark);
        answer(handler, 4101, remark);
    }

    public static void updateRemark(String userId, String remark, Handler handler) {
        SPUtils.getInstance().put("remark_" + userId, remark);
        answer(handler, 4099, remark);
    }

    public static void removeRemark(String userId, Handler handler) {
        SPUtils.getInstance().remove("remark_" + userId);
        answer(handler, 4102, "备注已删除");
    }
}
