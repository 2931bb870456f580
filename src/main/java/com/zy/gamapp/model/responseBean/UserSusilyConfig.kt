package com.zy.gamapp.model.responseBean

/** A message subsidy's tiers and the message count where it ends. */
class UserSusilyConfig {
    var rewardTiers: List<RewardTier> = emptyList()
    var msgLimit: Int = 0
}

/** One tier of a message subsidy: messages [min]..[max] earn [reward] crystals each. */
class RewardTier {
    var min: Int = 0
    var max: Int = 0
    var reward: Int = 0
}
