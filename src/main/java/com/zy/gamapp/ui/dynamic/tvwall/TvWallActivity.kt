package com.zy.gamapp.ui.dynamic.tvwall

import android.content.Context
import android.content.Intent
import com.zy.gamapp.base.TitlePageActivity

/** The gift TV wall: all gifts the TV showed (plainest form). */
class TvWallActivity : TitlePageActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TvWallActivity::class.java))
        }
    }

    override fun pageTitle(): CharSequence = "TV墙"
}
