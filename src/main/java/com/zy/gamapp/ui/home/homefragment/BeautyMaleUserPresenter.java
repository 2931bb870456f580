package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

/**
 * The users of a home tab (API 141): one page (from 1) of the tab with the given code, with the
 * user's free video call coupons. A refusal goes to onFailure, no answer to networkError.
 */
public class BeautyMaleUserPresenter extends BasePresenter<NearByView> {

    public void loadList(Object owner, int page, String tabCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("tabCode", tabCode);
        ApiClient.request(owner, 141, "", params, NearByResponse.class, new ResponseCallback<NearByResponse>() {
            @Override
            public void onSuccess(NearByResponse response) {
                if (mvpView != null) mvpView.onNearByLoaded(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.onFailure(message);
            }

            @Override
            public void onServerFailure(int code, String error) {
                if (mvpView != null) mvpView.networkError(code, error);
            }
        });
    }
}
