/*
 * Merges a statistics response with a banner response by storing the banner list inside the
 * statistics data, and always returns the statistics response object itself.
 */
package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.zy.gamapp.network.model.GamResponse

class QueryFamilyStatisticsMerge {
    // Attaches the banner list to the statistics data when both requests succeeded.
    suspend operator fun invoke(responseA: GamResponse<DataWrap>,
                                responseB: GamResponse<FamilyBanner>
    ): GamResponse<DataWrap> {
        // If either result code is nonzero or the banner data is null, responseA comes back
        // unchanged.
        if (responseA.resultCode == 0 && responseB.resultCode == 0 && responseB.data != null) {
            val familyBanner = responseB.data!!
            // Families is built by parsing an empty JSON object, so only its banner list is set; a
            // null list becomes empty.
            val families = GsonUtils.fromJson("{}", Families::class.java)
            families.appBannerList = familyBanner.appBannerList ?: arrayListOf()
            responseA.data!!.famlies = families
        }
        return responseA
    }
}
