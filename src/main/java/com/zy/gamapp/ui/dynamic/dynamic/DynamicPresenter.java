package com.zy.gamapp.ui.dynamic.dynamic;

import android.util.ArrayMap;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import contract.DynamicVideoView;
import presenter.VideoDetailsPresenter;

/**
 * The moment video pages' presenter: the moment opened (userMoment 130), the pages of moments that
 * follow it (133: the videos of the list it was opened from, by its author, topic or show type), a play
 * reported as seen, and the moment actions of VideoDetailsPresenter.
 */
public class DynamicPresenter extends VideoDetailsPresenter {
    public int page = 0;

    public void loadMomentDetail(Object owner, String momentId, String targetUserId) {
        loadVideoDetails(owner, momentId, targetUserId);
    }

    public void reportPlay(Object owner, MomentData moment) {
        loadMoment(owner, moment);
    }

    public void loadDynamicList(Object owner, String targetUserId, int showType, String topicId) {
        int next = page + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", next);
        params.put("showType", showType);
        params.put("momentType", 2);
        if (topicId != null) params.put("topicId", topicId);
        else if (showType == 0 && targetUserId != null) params.put("targetUserId", targetUserId);
        ApiClient.request(owner, 133, "userMoment", params, CheckDynamicResponse.class, new ResponseCallback<CheckDynamicResponse>() {
            @Override
            public void onSuccess(CheckDynamicResponse data) {
                if (!(mvpView instanceof DynamicVideoView)) return;
                page = next;
                ((DynamicVideoView) mvpView).onDynamicsLoaded(data, next == 1);
                ((DynamicVideoView) mvpView).finishRefreshAndLoadMore(data.getMomentList());
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
                if (mvpView instanceof DynamicVideoView) ((DynamicVideoView) mvpView).onLoadMore();
            }
        });
    }
}
