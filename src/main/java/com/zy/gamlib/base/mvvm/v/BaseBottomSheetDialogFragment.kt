/*
 * The material bottom sheet is set up each time the fragment starts. The sheet container is found
 * inside the dialog, sized from getBottomSheetHeight, expanded, and its collapsed step is skipped.
 */
package com.zy.gamlib.base.mvvm.v

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens fully expanded at getBottomSheetHeight() (the content's own height when
 * that is not positive).
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open fun getBottomSheetHeight(): Int = 0

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog, or has no sheet container, the sheet keeps the
        // library's defaults.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val height = getBottomSheetHeight()
        if (height > 0) {
            sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
        }
        BottomSheetBehavior.from(sheet).apply {
            // Setting the peek height to the same value makes the collapsed height equal the
            // expanded one.
            if (height > 0) peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    /**
     * The container around the content view gets a transparent background.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? ViewGroup)?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }
}
