/*
 * Supplies only a page title to TitlePageActivity; start opens it from any Context with no extras.
 */
package com.zy.gamapp.ui.mine.drill

import android.content.Context
import android.content.Intent
import com.zy.gamapp.base.TitlePageActivity

/** The crystal (diamond) privileges page (plainest form). */
class DrillActivity : TitlePageActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DrillActivity::class.java))
        }
    }

    override fun pageTitle(): CharSequence = "钻石特权"
}
