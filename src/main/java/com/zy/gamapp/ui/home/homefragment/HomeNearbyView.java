/*
 * Callback contract through which a presenter updates the nearby list and the location-permission
 * flow.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.NearByResponse;

public interface HomeNearbyView extends BaseView {
    void refreshUI(NearByResponse nearByResponse, boolean isLoadMore, boolean hasMoreData);
    void preRecommendData(NearByResponse nearByResponse);
    void requestLocationPermission();
    void locationPermissionSuccess();
}
