/*
 * Refreshes the signed-in user's profile: refresh sends the userLogin request with no parameters
 * through ApiClient and copies the answer's nickname and avatar into the shared UserInfo.
 */
package core;

import android.util.ArrayMap;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

/** Keeps the signed-in user's name and picture as the server has them (userLogin 71). */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        ApiClient.request(this, 71, "userLogin", new ArrayMap<String, Object>(), UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean data) {
                // A null answer leaves the name and avatar as they were.
                if (data == null) return;
                UserInfo.getInstance().setName(data.getNickName());
                UserInfo.getInstance().setAvatar(data.getAvatar());
            }

            // A failed request is ignored, so the earlier values stay.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
