/*
 * Makes the home page's separate loads through ApiClient and passes each answer to the HomeView,
 * first checking that a view is attached. Each load stands alone and can run in any order;
 * resumeLoad pairs the top entries with a new task load. A tab failure reaches the view as
 * showTopics(null), the TV loop hides the loading state on both success and failure, and the
 * tasks, banners and top entries ignore failures.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.model.responseBean.TvLoopResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home page's data: the tabs (API 138, at the user's place), the beginner tasks (114), the
 * home banners (93, type 101), the top entries (140) and the gift TV (139, the gifts after a
 * timestamp; none given loads the latest). A failed load leaves its section as it was.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    public static final int BANNER_TYPE_HOME = 101;

    public void loadTopics(LifecycleOwner owner, double latitude, double longitude) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        ApiClient.request(owner, 138, "", params, TopicResponse.class, new ResponseCallback<TopicResponse>() {
            @Override
            public void onSuccess(TopicResponse response) {
                if (mvpView != null) mvpView.showTopics(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
                // Even a failure calls showTopics, passing null, so the view still hears back.
                if (mvpView != null) mvpView.showTopics(null);
            }
        });
    }

    public void loadTasks(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // A fixed sign subgroup id, so every task load, here or through resumeLoad, asks for the
        // same group.
        params.put("signSubGroupId", "man_beginner_day_sign_new");
        ApiClient.request(owner, 114, "userTaskObtainRewardVo", params, TaskResponse.class, new ResponseCallback<TaskResponse>() {
            @Override
            public void onSuccess(TaskResponse response) {
                if (mvpView != null) mvpView.showTasks(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void loadBanners(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", BANNER_TYPE_HOME);
        ApiClient.request(owner, 93, "appBanner", params, BannerResponse.class, new ResponseCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                // A missing bean skips showBanners, so the banners already shown stay.
                if (mvpView != null && response.getResponseBean() != null) {
                    mvpView.showBanners(response.getResponseBean().getAppBannerList());
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** The gifts sent after timestamp; with none, the latest ones replace the loop. */
    public void loadTvLoop(LifecycleOwner owner, String timestamp) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("timestamp", timestamp);
        // Decided once, before the request: a null or "" timestamp both count as a fresh load.
        boolean fresh = TextUtils.isEmpty(timestamp);
        ApiClient.request(owner, 139, "", params, TvLoopResponse.class, new ResponseCallback<TvLoopResponse>() {
            @Override
            public void onSuccess(TvLoopResponse response) {
                if (mvpView == null) return;
                TvLoopResponse bean = response.getResponseBean();
                // A fresh load always passes the list, even an empty one, with fresh true. A later
                // load passes it only when it holds gifts. E.g. timestamp "" with an empty list
                // still calls showTvLoop, while a set timestamp with an empty list skips it and
                // keeps the loop.
                if (bean != null && bean.getGiftTvList() != null && (fresh || !bean.getGiftTvList().isEmpty())) {
                    mvpView.showTvLoop(bean.getGiftTvList(), fresh);
                }
                // Runs after every answer that reaches an attached view, whether or not a list was
                // shown.
                mvpView.hideLoading();
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.hideLoading();
            }
        });
    }

    /** What changes while the user is away: the top entries and the tasks. */
    public void resumeLoad(LifecycleOwner owner) {
        // Sent with no parameters; the answer is read from its raw data string, not from a typed
        // bean.
        ApiClient.request(owner, 140, "", null, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mvpView == null) return;
                // Null or empty data gives an empty array. Otherwise Gson parses the string as a
                // JSON array of HomeTop.
                HomeTop[] tops = TextUtils.isEmpty(response.getData()) ? new HomeTop[0]
                        : new com.google.gson.Gson().fromJson(response.getData(), HomeTop[].class);
                // Copied into an ArrayList, which, unlike the fixed-size Arrays.asList view, the
                // receiver can resize.
                mvpView.showTopBanner(new ArrayList<>(Arrays.asList(tops)));
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // Starts right after the top-entry request is sent, not after its answer, so both requests
        // run at the same time.
        loadTasks(owner);
    }
}
