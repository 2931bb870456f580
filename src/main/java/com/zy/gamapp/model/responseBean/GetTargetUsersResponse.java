package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** The server's answer to the user-relation requests (userLike: follows, blacklist). */
public class GetTargetUsersResponse extends BaseResponse<GetTargetUsersResponse> {
}
