/*
 * Supplies a title and an "ID:" body line from the userId extra to TitlePageActivity; start puts
 * that extra into the intent.
 */
package com.zy.gamapp.ui.mine.giftwall

import android.content.Context
import android.content.Intent
import com.zy.gamapp.base.TitlePageActivity

/** The gifts a user has received, by user id (plainest form). */
class GiftWallActivity : TitlePageActivity() {
    companion object {
        const val EXTRA_USER_ID = "userId"

        fun start(context: Context, userId: String?) {
            context.startActivity(Intent(context, GiftWallActivity::class.java).putExtra(EXTRA_USER_ID, userId))
        }
    }

    override fun pageTitle(): CharSequence = "礼物墙"

    /**
     * A missing extra shows "ID:" alone, since orEmpty turns null into an empty string.
     */
    override fun pageBody(): CharSequence = "ID:" + intent.getStringExtra(EXTRA_USER_ID).orEmpty()
}
