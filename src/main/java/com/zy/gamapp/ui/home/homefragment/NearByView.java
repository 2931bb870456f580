package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.NearByResponse;

/** View callbacks for a page of a home user list: the page loaded, or the server's refusal. */
public interface NearByView extends BaseView {
    void onNearByLoaded(NearByResponse data);

    void onFailure(String msg);
}
