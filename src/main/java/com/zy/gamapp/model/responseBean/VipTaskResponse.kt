package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The member's daily sign-in reward: whether it is taken, its task and how it reads. */
class VipTaskResponse : BaseResponse<VipTaskResponse>() {
    var isReward: Boolean = false
    var taskId: String? = null
    var rewardImgUrl: String? = null
    var canRewardDesc: String? = null
    var rewardDesc: String? = null
    var rewardTips: String? = null
}
