package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The daily sign-in: the days' tasks with their state, and the rewards of the last sign-in. */
class SignInResponse : BaseResponse<SignInResponse>() {
    var daySignTasks: List<DaySignTasksBean>? = null
    var rewardList: List<SignInRewardBean>? = null

    class DaySignTasksBean {
        /** The day's number in the sign-in round, as the sign-in call takes it. */
        var seq: String? = null
        /** 4 can be claimed now, 5 claimed. */
        var status: Int? = null
        var taskName: String? = null
        var taskIcon: String? = null
        var userNote: String? = null
    }

    class SignInRewardBean {
        var name: String? = null
        var imgUrl: String? = null
    }
}
