/*
 * Stores a response's my family in FamilyManager and then updates the family from the data when
 * present.
 */
package com.zy.gamapp.family

import family.FamilyManager
import com.zy.gamapp.network.model.GamResponse

internal class SaveMyFamilyResponseAction(
    private val response: GamResponse<MyFamilyWrap>
) : () -> Unit {
    override fun invoke() {
        // This call runs even when data is null, passing null, and unlike the update below, an
        // exception here is not caught.
        FamilyManager.setMyFamily(response.data?.myFamily)
        response.data?.let {
            runCatching { FamilyManager.updateFamily(it.toFamilyWrap()) }
                .onFailure { t -> t.printStackTrace() }
        }
    }
}
