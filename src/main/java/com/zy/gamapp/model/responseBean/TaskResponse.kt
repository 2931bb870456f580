package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** The user's guide tasks. */
class TaskResponse : BaseResponse<TaskResponse>() {
    var opaTasks: List<OpadTasks>? = null

    /** One task; status 4 can be claimed, 5 is claimed; jumpType says how jumpUrl is opened. */
    class OpadTasks {
        var taskId: String = ""
        var taskName: String? = null
        var status: Int = 0
        var jumpType: Int = 0
        var jumpUrl: String = ""
    }
}
