package com.zy.gamapp.model.responseBean

/** The daily sign-in: the days' tasks with their state, and the rewards of the last sign-in. */
class SignInResponse {
    var daySignTasks: List<DaySignTasksBean>? = null
    var rewardList: List<SignInRewardBean>? = null

    class DaySignTasksBean {
        var signSeq: Int = 0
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
