/*
 * Clips a view to a rounded rectangle that covers the view's full width and height.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.ConvertUtils

internal class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The 20 dp radius is converted to pixels on each outline request, so it follows the
        // screen density.
        val radius = ConvertUtils.dp2px(20f).toFloat()
        outline.setRoundRect(0, 0, view.width, view.height, radius)
        // Clipping is switched on here as well, so the rounded outline takes effect.
        view.clipToOutline = true
    }
}
