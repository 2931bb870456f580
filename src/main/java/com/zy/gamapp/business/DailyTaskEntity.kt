package com.zy.gamapp.business

import java.io.Serializable

/** The day's tasks: each with its name, reward and state (4 can be claimed, 5 claimed). */
class DailyTaskEntity : Serializable {
    var tasks: List<DailyTask> = ArrayList()

    class DailyTask : Serializable {
        var taskId: String = ""
        var taskName: String? = null
        var rewardDesc: String? = null
        var status: Int = 0
    }
}
