/*
 * Handles a tap on the room's family entry by comparing the room's family id with the current
 * user's family from FamilyManager, then picking one of two screens.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Intent
import android.view.View
import com.zy.gamapp.base.openFamilyPage
import com.zy.gamapp.family.FamilyDataActivity
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import family.FamilyManager

internal class FamilyEntryClick(
    private val voiceBean: VoiceRoomInfo,
    private val fragment: BaseRoomLiveFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Opens the own family page when the room belongs to it, otherwise the family's data page
        val wrap = if (FamilyManager.hasFamily()) {
            FamilyManager.getFamilyWrap()
        } else {
            null
        }
        if (wrap != null && wrap.family?.id == voiceBean.familyId) {
            // FamilyManager is queried again here, and the page opens only if this second lookup
            // also returns a wrap with a non-null family.
            val currentWrap = if (FamilyManager.hasFamily()) {
                FamilyManager.getFamilyWrap()
            } else {
                null
            }
            if (currentWrap != null) {
                currentWrap.family?.let { openFamilyPage(it) }
            }
        } else {
            val intent = Intent(fragment.requireActivity(), FamilyDataActivity::class.java)
            // The room's family id is passed under the key extraCommon, which FamilyDataActivity
            // reads.
            intent.putExtra("extraCommon", voiceBean.familyId)
            fragment.startActivity(intent)
        }
    }
}
