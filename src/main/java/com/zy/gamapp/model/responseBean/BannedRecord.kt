package com.zy.gamapp.model.responseBean

/** Why and until when an account may not log in (punishType "4": for good). */
class BannedRecord {
    var userId: String? = null
    var punishType: String? = null
    var reasonDesc: String? = null
    /** End of the ban, a timestamp in milliseconds as text. */
    var bannedEndDate: String? = null
    var isShowCustomer: Boolean = false
    var customerUrl: String? = null
    var customerFeedbackUrl: String? = null
}
