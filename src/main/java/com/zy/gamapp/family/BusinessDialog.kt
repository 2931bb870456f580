/*
 * Shows a dialog whose layout onCreate adjusts from values the setters stored, so every setter
 * must run before the first show. The caller's view goes into the content frame, the available
 * diamonds fill a formatted string, and the button closes the dialog before running the block.
 */
package com.zy.gamapp.family

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.zy.gamapp.R

/**
 * A family offer: the caller's view on a background, the diamonds the user has, and one button
 * that runs the caller's block and closes the dialog.
 */
class BusinessDialog(activity: AppCompatActivity) : AppCompatDialog(activity) {
    private var includeView: View? = null
    /**
     * Margins and button height are raw pixels; btnHeight defaults to wrap content.
     */
    private var contentTop = 0
    private var btnTop = 0
    private var btnHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var availableDiamond = 0
    /**
     * 0 keeps the layout's own background.
     */
    private var backgroundRes = 0
    private var btnText: String? = null
    private var block: (() -> Unit)? = null

    fun setIncludeView(view: View) { includeView = view }
    fun setContentViewMaginTop(px: Int) { contentTop = px }
    fun setBtnViewMaginTop(px: Int) { btnTop = px }
    fun setBtnHeight(px: Int) { btnHeight = px }
    fun setAvailableDiamond(diamond: Int) { availableDiamond = diamond }
    fun setBackgroundRes(res: Int) { backgroundRes = res }
    fun setBtnText(text: String) { btnText = text }
    fun setBlock(block: () -> Unit) { this.block = block }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_business)
        if (backgroundRes != 0) findViewById<View>(R.id.business_root)!!.setBackgroundResource(backgroundRes)
        val content = findViewById<FrameLayout>(R.id.business_content)!!
        (content.layoutParams as LinearLayout.LayoutParams).topMargin = contentTop
        // The view is added as it is; a view that already has a parent cannot be added again.
        includeView?.let { content.addView(it) }
        findViewById<TextView>(R.id.business_diamond)!!.text = context.getString(R.string.business_available_diamond, availableDiamond)
        val button = findViewById<TextView>(R.id.business_btn)!!
        (button.layoutParams as LinearLayout.LayoutParams).apply { topMargin = btnTop; height = btnHeight }
        btnText?.let { button.text = it }
        button.setOnClickListener {
            dismiss()
            block?.invoke()
        }
    }
}
