package com.zy.gamapp.redpackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zy.gamapp.family.FamilyMemberListItem

/**
 * Hosts MultipleSelectMemberFragment: picks among a family's members (extra familyId above 0) or
 * the chat square's (below 0). Extras also: scene (133: whom a gift goes to), list (the members
 * picked before) and memberLevel (the user's level; 6 and up may @ everyone). The pick comes back
 * as the result's extra "result", an ArrayList of FamilyMemberListItem.
 */
class MultipleSelectMemberActivity : AppCompatActivity() {
    var familyId = 0
    var memberLevel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        familyId = intent.getIntExtra("familyId", 0)
        memberLevel = intent.getIntExtra("memberLevel", 0)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MultipleSelectMemberFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /** The members of the family a gift goes to, those of [picked] ticked. */
        @JvmStatic
        fun giftIntent(context: Context, familyId: Int, picked: ArrayList<FamilyMemberListItem>): Intent =
            Intent(context, MultipleSelectMemberActivity::class.java)
                .putExtra("familyId", familyId)
                .putExtra("scene", 133)
                .putExtra("list", picked)
    }
}
