/*
 * Fetches one page of visitors for the signed-in user and hands the result to the attached view;
 * it also registers chat info with C2CChatManagerKit.
 */
package com.zy.gamapp.ui.mine.wholookme;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.NewGetTargetUsersResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.ApiClient;

public class VisitorsPresenter extends BasePresenter<VisitorsView> {

    /**
     * Sends request code 212 with action "userLike", listType 1 and the page index as startRow,
     * together with the lifecycle owner. On success the response's bean goes to showVisitors; on
     * failure the error message is shown.
     */
    public void loadVisitors(LifecycleOwner lifecycleOwner, int pageIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("listType", 1);
        map.put("startRow", pageIndex);
        ApiClient.request(lifecycleOwner, 212, "userLike", map, NewGetTargetUsersResponse.class, new ResponseCallback<NewGetTargetUsersResponse>() {
            @Override
            public void onSuccess(NewGetTargetUsersResponse result) {
                mvpView.showVisitors(result.getResponseBean());
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                mvpView.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void handleApiError(Exception e) {

    }

    public void setCurrentChat(ChatInfo bean) {
        // A null chat info returns early and is never passed to the chat manager.
        if (bean == null) {
            return;
        }
        C2CChatManagerKit.getInstance().setCurrentChatInfo(bean);
    }
}
