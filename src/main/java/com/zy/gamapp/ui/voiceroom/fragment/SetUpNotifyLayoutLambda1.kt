/*
 * Singleton click listener that ignores the clicked View and simply forwards every click to
 * NotifyLayoutUtils.onNotifyLayoutClick().
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.view.View
import com.zy.gamapp.utils.NotifyLayoutUtils

internal object SetUpNotifyLayoutLambda1 : (View) -> Unit {
    override fun invoke(it: View) {
        NotifyLayoutUtils.onNotifyLayoutClick()
    }
}
