/*
 * Merges an airdrop-details response and an airdrop-list response into one response whose data is
 * a Pair of both.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.network.model.GamResponse
import kotlin.Pair

/**
 * 空投 记录+详情
 */
internal suspend fun airdropRecordAndDetailsCombiner(
    response: GamResponse<AirdropDetails>,
    response1: GamResponse<AirdropList>
): GamResponse<Pair<AirdropDetails, AirdropList>> {
    val combinedResponse = GamResponse<Pair<AirdropDetails, AirdropList>>()
    // Either non-zero code fails the whole result: codes 0 and 5 give -1 with a fixed message, and
    // the sources' own resultInfo is dropped.
    if (response.resultCode != 0 || response1.resultCode != 0) {
        combinedResponse.resultCode = -1
        combinedResponse.resultInfo = "获取数据失败"
    } else {
        combinedResponse.resultCode = 0
        // When both codes are 0, both data fields must be non-null, or !! throws
        // NullPointerException.
        val details = response.data!!
        val list = response1.data!!
        combinedResponse.data = Pair(details, list)
    }
    return combinedResponse
}
