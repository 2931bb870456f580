/*
 * Applies a successful family response to FamilyManager as a () -> Unit: it sets the current
 * family, which may be null, and then saves the converted wrap.
 */
package com.zy.gamapp.family

import family.FamilyManager
import com.zy.gamapp.network.model.GamResponse

class FamilyResponseApplier(
    private val response: GamResponse<MyFamilyWrap>
) : () -> Unit {

    override fun invoke() {
        val wrap = response.data
        FamilyManager.setMyFamily(wrap?.myFamily)
        response.data?.let {
            // A failed conversion or save is only printed, so the family set above stays in place.
            try {
                FamilyManager.saveFamily(it.toFamilyWrap())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
