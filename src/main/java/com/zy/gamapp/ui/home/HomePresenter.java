/*
 * Drives the home screen's session work through HomeView. loginIm registers the unread listener
 * and logs in to IM with UserInfo's id and signature. checkToken, loadUserInfo and loadNotices
 * each post the stored token to the server. The periodic token check runs on TimerDispatchHelper,
 * and the timer and notification tip reach back through the static onTimeEnd and
 * onPermissionResult, which take the presenter as an argument. onDetach removes both the listener
 * and the timer.
 */
package com.zy.gamapp.ui.home;

import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.PermissionTipDialog;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.tencent.liteav.AVCallManager;
import com.zy.gamapp.App;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The home screen's work: logs in to IM with the stored session and follows the unread total,
 * checks the session token with the server (at start and every five minutes), loads the user's
 * own info into UserInfo, posts the system notices for the tabs, and asks once for notifications
 * when they are off.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    public static final String TIMER_CHECK_TOKEN = "home_check_token";
    public static final int CHECK_TOKEN_SECONDS = 300;
    /**
     * The server's code for an invalid token; only this failure code is turned into an
     * invalid-token result for the view.
     */
    public static final int CODE_TOKEN_INVALID = 1015;

    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // The SDK reports the total as a long; it is narrowed to int for the view.
            if (mvpView != null) mvpView.updateUnread((int) totalUnreadCount);
        }
    };

    public void loginIm() {
        // This listener is removed again in onDetach.
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        V2TIMManager.getInstance().login(UserInfo.getInstance().getUserId(), UserInfo.getInstance().getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Call handling is set up with the app-wide listener only after a successful IM
                // login.
                AVCallManager.getInstance().setTRTCAVCallListener(App.avCallListener).init(App.instance());
            }

            @Override
            public void onError(int code, String desc) {
                if (mvpView != null) mvpView.onError2(desc);
            }
        });
    }

    public void checkToken(LifecycleOwner owner) {
        ApiClient.request(owner, 68, "userLogin", token(), CheckTokenBean.class, new ResponseCallback<CheckTokenBean>() {
            @Override
            public void onSuccess(CheckTokenBean data) {
                if (mvpView != null) mvpView.onCheckToken(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures with any other code are ignored. For 1015 the view first shows the
                // message, then receives a CheckTokenBean marked invalid.
                if (mvpView != null && code == CODE_TOKEN_INVALID) {
                    CheckTokenBean invalid = new CheckTokenBean();
                    invalid.setTokenValid(false);
                    mvpView.onMessage(message);
                    mvpView.onCheckToken(invalid);
                }
            }
        });
    }

    /** The user's own info (71) into UserInfo; the view hears it as the login result. */
    public void loadUserInfo(LifecycleOwner owner) {
        ApiClient.request(owner, 71, "userLogin", token(), UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean info) {
                // When the view is gone nothing is stored, not even into UserInfo.
                if (mvpView == null) return;
                UserInfo user = UserInfo.getInstance();
                user.setName(info.getNickName());
                user.setAvatar(info.getAvatar());
                user.setAge(info.getBirthday());
                // A gender of 0 leaves UserInfo's gender unchanged. 1 becomes "man" and any other
                // nonzero value becomes "women", so 2 gives "women".
                if (info.getGender() != 0) {
                    user.setGender(info.getGender() == 1 ? "man" : "women");
                }
                if (info.getPhone() != null) {
                    user.setPhone(info.getPhone());
                }
                V2TIMUserFullInfo profile = new V2TIMUserFullInfo(); // what others see of the user in IM
                profile.setNickname(info.getNickName());
                profile.setFaceUrl(info.getAvatar());
                profile.setGender(info.getGender());
                // The callback is null, so the outcome of the IM profile update is not followed.
                V2TIMManager.getInstance().setSelfInfo(profile, null);
                boolean realName = SPUtils.getInstance().getBoolean("sp_is_real_name");
                // The third argument is 1 when the stored real-name flag is set and 0 otherwise;
                // the last is whether a nickname is present.
                mvpView.onLoginResult(String.valueOf(info.getUserId()), user.getToken(), realName ? 1 : 0,
                        info.getAvatar(), info.getNickName() != null && !info.getNickName().isEmpty());
                mvpView.onRefreshComplete();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure still ends the view's refresh but leaves UserInfo as it was.
                if (mvpView != null) mvpView.onRefreshComplete();
            }
        });
    }

    /** The system notices (142), posted sticky: each tab shows those of its page when it comes. */
    public void loadNotices(LifecycleOwner owner) {
        ApiClient.request(owner, 142, "", token(), AnnouncementResponse.class, new ResponseCallback<AnnouncementResponse>() {
            @Override
            public void onSuccess(AnnouncementResponse notices) {
                // Nothing is posted when the list is missing or empty, so a sticky notice event
                // from an earlier call stays as it was.
                if (notices != null && notices.getSystemNotices() != null && !notices.getSystemNotices().isEmpty()) {
                    EventBus.getDefault().postSticky(notices);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void startTokenCheck(AppCompatActivity activity) {
        TimerDispatchHelper.getInstance().addTimer(TIMER_CHECK_TOKEN, CHECK_TOKEN_SECONDS, new TimerDispatchCallback(this, activity));
    }

    /**
     * Checks the token and re-adds the timer, which keeps the 300-second checks going while the
     * view is attached; once mvpView is null it stops re-adding, and the cycle ends.
     */
    public static void onTimeEnd(HomePresenter controller, AppCompatActivity activity, String key) {
        if (controller.mvpView == null) return;
        controller.checkToken(activity);
        controller.startTokenCheck(activity);
    }

    /** Once per install, while notifications are off: why they are wanted, then the settings. */
    public void checkNotificationPermission(AppCompatActivity activity) {
        // Returns when notifications are already on or the tip was shown before. The flag is
        // stored before the dialog shows, so the tip is not offered again even if it is dismissed.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()
                || SPUtils.getInstance().getBoolean("sp_notify_tip_shown")) {
            return;
        }
        SPUtils.getInstance().put("sp_notify_tip_shown", true);
        PermissionTipDialog dialog = new PermissionTipDialog(activity, "开启通知", "开启通知后，才能及时收到新消息和来电提醒");
        dialog.setCallback(new HomeDialogCallback(this, dialog, activity));
        new XPopup.Builder(activity).asCustom(dialog).show();
    }

    public static void onPermissionResult(HomePresenter controller, PermissionTipDialog dialog, AppCompatActivity activity, String type) {
        // Only the confirm result opens the app's details page in system settings; any other
        // result does nothing.
        if (PermissionTipDialog.RESULT_CONFIRM.equals(type)) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    @Override
    public void onDetach() {
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener);
        // Without this the timer would keep the token-check cycle going.
        TimerDispatchHelper.getInstance().removeTimer(TIMER_CHECK_TOKEN);
        super.onDetach();
    }

    /**
     * Each call builds a fresh map with the current token, so a token changed in UserInfo is
     * picked up by the next request.
     */
    private static Map<String, Object> token() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("token", UserInfo.getInstance().getToken());
        return params;
    }
}
