/*
 * Presenter for the user's own profile page: it sends server requests through ApiClient and pushes
 * the results to a MineView. loadMineInfo is the central path. On success it copies profile fields
 * into the UserInfo singleton, a per-user preference flag, a JSON cache written on an IO thread
 * and, through saveUserInfo, the shared UserExt, and then shows the data. Each other method either
 * issues one request (sign-in activity, sign-in, task reward, medal wall, VIP tasks) or uploads an
 * avatar through CosUploadManager, and reports to the view; two of them also post MessageEvent
 * codes on the event bus. All callbacks share mvpView, and only loadMineInfo's callbacks check it
 * for null.
 */
package com.zy.gamapp.ui.mine.minefragment;

import app.core.CosUploadManager;
import eventbus.EventBusHelper;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.utils.CommonUtils;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.core.Decorate;
import com.zy.gamlib.base.core.UserExt;
import com.zy.gamlib.base.ktx.CoroutineKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineView> {

    @Override
    public void handleApiError(Exception e) {
    }

    public void uploadAvatar(File file) {
        // Only an existing file is uploaded. Otherwise the view gets an error and its loading
        // indicator is hidden at once.
        if (file != null && file.exists()) {
            CosUploadManager.getInstance()
                    .uploadFile(file, new CosUploadManager.CosUploadCallback() {
                        @Override
                        public void cosUploadSuccess(List<String> urls) {

                        }

                        @Override
                        public void cosUploadSuccess(String url) {
                            // Upload callbacks switch to the UI thread before touching the view.
                            // On success the view only receives the URL, and hiding the loading
                            // indicator is left to onAvatarUploaded, unlike the failure path.
                            ThreadUtils.runOnUiThread(() -> onUploadSuccess(url));
                        }

                        @Override
                        public void cosUploadFail() {
                            ThreadUtils.runOnUiThread(() -> onUploadFailed());
                        }

                        private void onUploadSuccess(String url) {
                            mvpView.onAvatarUploaded(url);
                        }

                        private void onUploadFailed() {
                            mvpView.hideLoading();
                            mvpView.showMessage("图片上传失败,请重新选择图片");
                        }

                    });
        } else {
            mvpView.onError("文件不存在");
            mvpView.hideLoading();
        }
    }

    /**
     * Maps each DressUp in the user's base info to a Decorate, copying url, type, font colour and
     * name and stamping the current UserInfo user id. An empty decorate list yields an empty list.
     * The method is static, so it uses no view state.
     */
    @NonNull
    public static List<Decorate> buildDecorates(MineResponse response) {
        List<Decorate> list = new ArrayList<>();
        for (DressUp decorateListBean :
                response.getUserBaseInfo().getDecorateList()) {
            Decorate decorate = new Decorate();
            decorate.setUrl(decorateListBean.getUrl());
            decorate.setType(decorateListBean.getType());
            decorate.setFontColor(decorateListBean.getFontColor());
            decorate.setName(decorateListBean.getName());
            decorate.setUserId(UserInfo.getInstance().getUserId());
            list.add(decorate);
        }
        return list;
    }

    public void loadSignInActivity(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        // activityType 78 with request code 1 forms the query; signIn sends the same type with
        // code 2 plus the chosen seq.
        params.put("activityType", 78);
        ApiClient.request(owner, 1, "activityReq", params, SignInResponse.class, new ResponseCallback<SignInResponse>() {

            @Override
            public void onSuccess(SignInResponse response) {
                mvpView.showSignInActivity(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onSignInError(code, message);
            }
        });
    }
    public void signIn(LifecycleOwner owner,String seq) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("activityType", 78);
        params.put("seq", seq);
        ApiClient.request(owner, 2, "activityReq", params, SignInResponse.class, new ResponseCallback<SignInResponse>() {

            @Override
            public void onSuccess(SignInResponse response) {
                // Event 127 is posted before the view is updated so other subscribers learn of the
                // sign-in. A failure only shows a toast and makes no view callback.
                EventBusHelper.getInstance().post(new MessageEvent(127));
                mvpView.onSignInRewarded(response.getResponseBean());
            }
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }

        });
    }

    public void loadMineInfo(LifecycleOwner owner) {
        // Request 23 is sent with an empty name and no parameters.
        ApiClient.request(owner, 23, "", null, MineResponse.class, new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse response) {
                // 保存登录信息
                UserInfo.getInstance().setAvatar(response.getResponseBean().getUserBaseInfo().getHeadImgUrl());
                // A server gender of 1 becomes "man"; any other value, including 0, becomes
                // "women".
                UserInfo.getInstance().setGender(response.getResponseBean().getUserBaseInfo().getGender() == 1 ? "man" : "women");
                UserInfo.getInstance().setPhone(response.getResponseBean().getUserBaseInfo().getPhone());
                // The VIP flag goes into a preference file named by the user id, so each account
                // keeps its own value.
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", response.getResponseBean().getUserBaseInfo().isVipChecked());
                // Only the JSON cache is written on an IO coroutine tied to owner; saveUserInfo
                // and the view update run on the callback's thread.
                CoroutineKt.launchOnIo(owner, () -> saveMineCache(response));
                saveUserInfo(response);
                if (mvpView != null) {
                    mvpView.showMineInfo(response.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) {
                    mvpView.showMessage(message);
                }
            }

            // The cache key is "mine_" plus the user id, for example "mine_1001", and holds the
            // response bean as JSON.
            public static void saveMineCache(MineResponse response) {
                storage.SharedPrefs.getInstance().putString("mine_" + UserInfo.getInstance().getUserId(), GsonUtils.toJson(response.getResponseBean()));
            }
        });
    }

    /**
     * Copies profile data into the shared UserExt. A nonzero result code returns before anything
     * is written, leaving earlier values in place.
     */
    public final void saveUserInfo(MineResponse response) {
        MineResponse info = response.getResponseBean();
        if (info.getResultCode() != 0) {
            return;
        }
        // An empty birthdayOrigin gives age 0. Otherwise getBirthday must parse as a whole number,
        // so "25" gives 25, while "1990-01-01" or null throws and falls back to 0.
        if (TextUtils.isEmpty(info.getUserBaseInfo().getBirthdayOrigin())) {
            AppRuntimeKt.getCurrentUserExt().setAge(0);
        } else {
            try {
                AppRuntimeKt.getCurrentUserExt().setAge(Integer.parseInt(info.getUserBaseInfo().getBirthday()));
            } catch (Throwable e) {
                e.printStackTrace();
                AppRuntimeKt.getCurrentUserExt().setAge(0);
            }
        }

        UserExt userExt = AppRuntimeKt.getCurrentUserExt();
        userExt.setNickname(response.getResponseBean().getUserBaseInfo().getNickName());
        userExt.setAvatar(response.getResponseBean().getUserBaseInfo().getHeadImgUrl());
        userExt.setCrystalLevel(info.getCrystalLevel());
        userExt.setDecorateCardLevel(info.getDecorateCardLevel());
        userExt.setFullCardLevel(info.getFullCardLevel());
        userExt.setLeftFreeBulletMsgCount(info.getLeftFreeBulletMsgCount());
        userExt.setGender(info.getUserBaseInfo().getGender());
        userExt.setHideMyself(info.isHideMyself());
        userExt.setVip(info.getUserBaseInfo().isVipChecked());
        userExt.setNewUser(info.isNewUser());
        // City and family province are only overwritten with non-empty values, so a blank reply
        // keeps the previous ones. Family id and name likewise change only when a family object is
        // present.
        if (!TextUtils.isEmpty(info.getUserBaseInfo().getCity())) {
            userExt.setCity(info.getUserBaseInfo().getCity());
        }
        if (!TextUtils.isEmpty(info.getUserBaseInfo().getFamilyProvince())) {
            userExt.setFamilyProvince(info.getUserBaseInfo().getFamilyProvince());
        }
        if (info.getFamily() != null) {
            userExt.setFamilyId(info.getFamily().getId());
            userExt.setFamilyName(info.getFamily().getFamilyName());
        }

        // A null level becomes an empty string; otherwise the value is turned into a string, so
        // charm level 5 becomes "5". Rich level below follows the same rule.
        if (info.getUserInfo().getCharmLevel() == null) {
            userExt.setCharmLevel("");
        } else {
            userExt.setCharmLevel("" + info.getUserInfo().getCharmLevel());
        }
        userExt.setHideLevel(info.getUserBaseInfo().isHideLevel());
        if (info.getUserInfo().getRichLevel() == null) {
            userExt.setRichLevel("");
        } else {
            userExt.setRichLevel("" + info.getUserInfo().getRichLevel());
        }
    }



    public void obtainTaskReward(String taskId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);

        // The presenter itself serves as lifecycle owner here. Request 101 sends only taskId; on
        // success the view is told and event 107 is posted, and failures are ignored.
        ApiClient.request(this, 101, "userTaskObtainRewardVo", params, VipTaskResponse.class, new ResponseCallback<VipTaskResponse>() {
            @Override
            public void onSuccess(VipTaskResponse response) {
                //领取成功
                mvpView.onTaskRewardObtained();
                EventBusHelper.getInstance().post(new MessageEvent(107));
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void onStartLoad(LifecycleOwner owner) {
    }

    public void loadMedalWall(LifecycleOwner owner) {
        // Request 223 returns a raw BaseResponse whose data is parsed into a MedalWallGallery.
        // Parse and view exceptions are swallowed and request failures are ignored, so in those
        // cases the view is simply not updated.
        ApiClient.request(owner, 223, "", null, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                try {
                    MedalWallGallery object = GsonUtils.fromJson(response.getData(), MedalWallGallery.class);
                    mvpView.showMedalWall(object);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 获取装扮 url
     */
    public String getDecorateUrl(DressUp bean) {
        // Returns whatever CommonUtils.passThrough makes of the bean's url.
        return CommonUtils.passThrough(bean.getUrl());
    }


    /**
     * 加载VIP任务
     */
    public void loadVipTasks(LifecycleOwner owner) {
        // Request 100; on failure the view receives null, as MineView documents.
        ApiClient.request(owner, 100, "", null, VipTaskResponse.class, new ResponseCallback<VipTaskResponse>() {
            @Override
            public void onSuccess(VipTaskResponse response) {
                mvpView.showVipTasks(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.showVipTasks(null);
            }
        });
    }


}
