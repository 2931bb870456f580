package com.zy.gamapp.base

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamapp.family.Family
import com.zy.gamapp.family.FamilyDataActivity

/** Opens the page of the user's own [family] over the screen on top. */
fun openFamilyPage(family: Family) {
    val top = ActivityUtils.getTopActivity() ?: return
    top.startActivity(Intent(top, FamilyDataActivity::class.java).putExtra("extraCommon", family.id))
}
