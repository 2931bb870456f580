package com.zentetec.trtc.talk.room.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment

/**
 * A bottom sheet of the party room that lists people: its title, and a row per person with the
 * actions that may be taken on them ("暂无" when the list is empty).
 */
abstract class RoomListSheet : BaseBottomSheetDialogFragment() {
    /** One row: what it says and its actions (label, what a tap does). */
    class Row(val text: String, val actions: List<Pair<String, () -> Unit>> = emptyList(), val onClick: (() -> Unit)? = null)

    private lateinit var list: LinearLayout

    abstract val title: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(32, 24, 32, 48)
        }
        root.addView(TextView(context).apply {
            text = title
            textSize = 16f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 24)
        })
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(context).apply { addView(list) })
        return root
    }

    /** Shows these rows in place of the ones shown. */
    fun setRows(rows: List<Row>) {
        if (!::list.isInitialized) return
        list.removeAllViews()
        val context = list.context
        if (rows.isEmpty()) list.addView(TextView(context).apply { text = "暂无"; setTextColor(Color.GRAY); gravity = Gravity.CENTER })
        rows.forEach { row ->
            val line = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, 16, 0, 16)
                row.onClick?.let { click -> setOnClickListener { click() } }
            }
            line.addView(TextView(context).apply { text = row.text; setTextColor(Color.DKGRAY) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.actions.forEach { (label, action) ->
                line.addView(TextView(context).apply {
                    text = label
                    setTextColor(Color.WHITE)
                    setBackgroundColor(0xFF7B52DC.toInt())
                    setPadding(24, 8, 24, 8)
                    setOnClickListener { action() }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = 16 })
            }
            list.addView(line)
        }
    }
}
