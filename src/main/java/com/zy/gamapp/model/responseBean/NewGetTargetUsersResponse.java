package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** A page of a user list the server gives (API 212/userLike): the users in viewList. */
public class NewGetTargetUsersResponse extends BaseResponse<NewGetTargetUsersResponse> {
    private List<UserListBean> viewList;

    public List<UserListBean> getViewList() {
        return viewList;
    }
}
