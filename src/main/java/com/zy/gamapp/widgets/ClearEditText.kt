/*
 * onDraw paints the ✕ in the hint colour, centred in a strip twice the text size wide at the
 * field's right end. onTouchEvent treats a finger lifted inside that strip as the clear tap.
 */
package com.zy.gamapp.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/** A text field with a "✕" at its end while it holds text; a tap on the ✕ clears it. */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val clearWidth get() = textSize * 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!text.isNullOrEmpty()) {
            clearPaint.textSize = textSize
            clearPaint.color = currentHintTextColor
            // Adding scrollX keeps the ✕ in view when the text is scrolled; with textSize 40 px
            // the ✕ is centred 40 px from the right edge.
            canvas.drawText("✕", scrollX + width - clearWidth / 2, baseline.toFloat(), clearPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() && event.x >= width - clearWidth) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
