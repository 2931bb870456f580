package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.PermissionTipDialog;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.utils.PermissionHelper;
import com.zy.gamapp.utils.PermissionRequester;

/**
 * The work of a home user tab (HomeNearbyView): its users page by page (API 141, by tab code and
 * filter; a full page means more may follow), a greeting to one of them (sendIM 3), and on the
 * nearby tab the location prompt: the user is told why the location is wanted, and "去开启" takes
 * them to the app's settings to turn it on (as HomePresenter does for notifications).
 */
public class LocationPresenter extends BasePresenter<HomeNearbyView> {
    public static final int PAGE_SIZE = 20;

    public interface SayHiCallback {
        void onSaid(UserBasesBean user, String freeMsgTips);

        void onRefused(int code, String message);
    }

    public void loadUsers(LifecycleOwner owner, String tabCode, int page, HomeFilterBean filter) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("tabCode", tabCode);
        params.put("onlineOnly", filter.getOnlineOnly());
        ApiClient.request(owner, 141, "", params, NearByResponse.class, new ResponseCallback<NearByResponse>() {
            @Override
            public void onSuccess(NearByResponse response) {
                if (mvpView == null) return;
                NearByResponse users = response.getResponseBean();
                int count = users == null || users.getUserBases() == null ? 0 : users.getUserBases().size();
                mvpView.refreshUI(users, page > 1, count >= PAGE_SIZE);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.networkError(code, message);
            }
        });
    }

    public void sayHi(LifecycleOwner owner, UserBasesBean user, SayHiCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", user.getUserId());
        params.put("isSayHello", 1);
        ApiClient.request(owner, 3, "sendIM", params, DeductionResponse.class, new ResponseCallback<DeductionResponse>() {
            @Override
            public void onSuccess(DeductionResponse response) {
                user.setFirstSendMsg(1);
                callback.onSaid(user, response.getResponseBean() == null ? null : response.getResponseBean().getFreeMsgTips());
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onRefused(code, message);
            }
        });
    }

    /** The nearby tab needs the location: asks for it while it is not granted. */
    public void checkLocation(AppCompatActivity activity) {
        if (mvpView == null) return;
        if (PermissionHelper.hasPermissions(activity, PermissionRequester.LOCATION_PERMISSIONS)) {
            mvpView.locationPermissionSuccess();
        } else {
            mvpView.requestLocationPermission();
        }
    }

    public void showLocationTip(AppCompatActivity activity) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity, "开启定位", "开启定位后，才能看到附近的人");
        dialog.setCallback(new LocationPermissionCallback(this, dialog, activity));
        new XPopup.Builder(activity).asCustom(dialog).show();
    }

    public static void onPermissionResult(LocationPresenter presenter, PermissionTipDialog dialog, AppCompatActivity activity, String type) {
        if (PermissionTipDialog.RESULT_CONFIRM.equals(type)) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }
}
