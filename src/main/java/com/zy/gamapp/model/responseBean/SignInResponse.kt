package com.zy.gamapp.model.responseBean

/** The daily sign-in: the days' tasks with their state, and the rewards of the last sign-in. */
class SignInResponse {
    var daySignTasks: List<DaySignTasksBean>? = null
    var rewardList: List<SignInRewardBean>? = null

    class DaySignTasksBean {
        var signSeq: Int = 0
        /** 0 not yet, 1 can be signed today, 2 signed. */
        var status: Int = 0
        var taskName: String? = null
        var taskIcon: String? = null
        var userNote: String? = null
    }

    class SignInRewardBean {
        var name: String? = null
        var imgUrl: String? = null
    }
}
