/*
 * Builds a bottom sheet of text rows from datas each time show runs, followed by a centred cancel
 * row that only closes the sheet.
 */
package com.zy.gamapp.family

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zy.gamapp.R

/** A bottom sheet of choices ([datas]); a tap closes it and tells the listener the choice's index. */
class BottomSheetListDialog(private val activity: AppCompatActivity) :
    BottomSheetDialog(activity, R.style.CommonAppBottomSheetDialogTheme) {
    var datas: List<CharSequence> = emptyList()

    private var onItemClick: ((Int, CharSequence) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, CharSequence) -> Unit) {
        onItemClick = listener
    }

    /**
     * Views are rebuilt on every show, so a changed datas list is picked up by the next show.
     */
    override fun show() {
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        datas.forEachIndexed { index, text ->
            val item = activity.layoutInflater.inflate(R.layout.common_layout_bottom_sheet_item, list, false) as TextView
            item.text = text
            item.setOnClickListener {
                // The sheet closes before the listener runs, so the listener can open another
                // dialog; for example, tapping the second entry reports index 1 and its text.
                dismiss()
                onItemClick?.invoke(index, text)
            }
            list.addView(item)
        }
        val cancel = activity.layoutInflater.inflate(R.layout.common_layout_bottom_sheet_item, list, false) as TextView
        cancel.text = "取消"
        cancel.gravity = Gravity.CENTER
        cancel.setOnClickListener { dismiss() }
        list.addView(cancel)
        setContentView(list)
        super.show()
    }
}
