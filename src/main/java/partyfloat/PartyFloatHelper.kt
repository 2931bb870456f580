package partyfloat

import android.app.Activity
import floatwindow.PartyFloatWindow

/** The party bubble's own way out: it goes away (opened again, or the party is over or left). */
object PartyFloatHelper {
    @JvmStatic
    fun dismiss(activity: Activity?) = PartyFloatWindow.close(activity)
}
