package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase

/** A page of the applications to join the user's family, those still waiting first. */
class ApplyRecordWrap {
    var applyRecords: List<ApplyRecord>? = null

    /** One application: who applied, and its status (0 waiting, 1 accepted, 2 refused). */
    class ApplyRecord {
        var id: String = ""
        var applyUserId: String = ""
        var userBase: UserBase? = null
        var status: Int = 0
    }
}
