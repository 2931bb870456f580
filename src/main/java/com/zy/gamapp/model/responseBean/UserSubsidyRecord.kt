package com.zy.gamapp.model.responseBean

/**
 * A chat partner's message subsidy (server apiUrl 433): how many messages he sent in this chat
 * against the limit, the subsidy's tiers as a JSON string ([subsidyConfig], read as a
 * [UserSusilyConfig]) and the tips the collapsed card rotates.
 */
class UserSubsidyRecord {
    var subsidyConfig: String? = null
    var subsidyRecord: SubsidyRecord = SubsidyRecord()
    var rewardTips: List<String> = emptyList()

    /** [subsidyConfig] once the card parsed it; not sent by the server. */
    @Transient
    var subsidyConfig0: UserSusilyConfig? = null

    /** The messages counted so far ([mgsCount]) and the count that fills the bar ([msgLimit]). */
    class SubsidyRecord {
        var mgsCount: Int = 0
        var msgLimit: Int = 0
    }
}
