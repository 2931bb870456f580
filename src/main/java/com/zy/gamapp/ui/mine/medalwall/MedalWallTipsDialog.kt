/*
 * A centred prompt shown to users who have no family: the close icon only dismisses it, and the
 * claim text opens the family plaza screen before dismissing.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.content.Intent
import com.zy.gamapp.R
import com.zy.gamapp.databinding.MedalWallTipsBinding
import com.zy.gamapp.dialogs.BaseCenterPopWindow
import com.zy.gamapp.family.FamilyPlazaActivity

/**
 * 勋章墙 - TIPS
 */
class MedalWallTipsDialog (context: Context) : BaseCenterPopWindow<MedalWallTipsBinding, String> (context) {
    override fun onCreate() {
        super.onCreate()
        dataBinding.let {
            it.ivClose.setOnClickListener {
                dismiss()
            }
            it.tvClaimText.setOnClickListener {
                // Started from the popup's own context, and the popup is dismissed right after.
                context.startActivity(Intent(context, FamilyPlazaActivity::class.java))
                dismiss()
            }
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_medal_wall_tip
    }
}
