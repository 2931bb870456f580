/*
 * Text input dialog on its own AppCompat window. The setters only store values, and onCreate
 * applies them. Optional length and emoji filters are built into one array, then the preset text
 * is set and the cursor moves to its end. Cancel only closes; confirm passes the current text to
 * the listener, then closes.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zy.gamapp.R

/**
 * A text input over the screen: title, one field and confirm / cancel. Set it up before show();
 * confirm hands the field's text to the listener and closes.
 */
class InputDialog(context: Context) : AppCompatDialog(context, R.style.Theme_Dialog) {
    private var titleText: CharSequence = ""
    private var hint: CharSequence = ""
    private var content: CharSequence = ""
    /**
     * 0 or less means no length limit.
     */
    private var maxLength = 0
    private var filterEmoji = false
    private var multiLine = false
    private var onConfirm: ((String) -> Unit)? = null

    fun setTitleText(title: CharSequence) { titleText = title }

    fun setHint(hint: CharSequence) { this.hint = hint }

    fun setContent(content: CharSequence?) { this.content = content ?: "" }

    fun setMaxLength(maxLength: Int) { this.maxLength = maxLength }

    /** Emoji (characters outside the basic plane and pictographic symbols) can't be typed. */
    fun setFilterEmoji(filter: Boolean) { filterEmoji = filter }

    fun setOnConfirmListener(listener: (String) -> Unit) { onConfirm = listener }

    /** The text may run over several lines. */
    fun setMultiLine(multiLine: Boolean) { this.multiLine = multiLine }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input)
        val input = findViewById<EditText>(R.id.etInput)!!
        // The window spans the screen's width and wraps its content's height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.tvTitle)!!.text = titleText
        input.hint = hint
        val filters = ArrayList<InputFilter>()
        if (maxLength > 0) filters.add(InputFilter.LengthFilter(maxLength))
        // Keeps only code points that take one char and are not OTHER_SYMBOL, which drops
        // characters outside the basic plane and many pictographic symbols.
        if (filterEmoji) filters.add(InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            var i = start
            while (i < end) {
                val cp = Character.codePointAt(source, i)
                if (Character.charCount(cp) == 1 && Character.getType(cp) != Character.OTHER_SYMBOL.toInt()) {
                    kept.appendCodePoint(cp)
                }
                // Steps past the whole code point, so both halves of a surrogate pair are skipped
                // together.
                i += Character.charCount(cp)
            }
            // Returning null accepts the input unchanged; otherwise the kept text replaces it.
            // Typing "a😀" gives "a".
            if (kept.length == end - start) null else kept
        })
        // Replaces any filters set in the layout.
        input.filters = filters.toTypedArray()
        input.isSingleLine = !multiLine
        // The text is set after the filters, so preset content passes through them too and is cut
        // to maxLength.
        input.setText(content)
        // Places the cursor after the preset text.
        input.setSelection(input.text.length)
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            onConfirm?.invoke(input.text.toString())
            dismiss()
        }
    }
}
