package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context
import android.content.Intent
import com.zy.gamapp.family.FamilyDataActivity

/** The page of a party's family (the room's family tag): the family's page for its id. */
class FamilyInfoActivity : FamilyDataActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, familyId: Int, familyName: String?, partyOwner: String) =
            context.startActivity(Intent(context, FamilyInfoActivity::class.java).putExtra("extraCommon", familyId))
    }
}
