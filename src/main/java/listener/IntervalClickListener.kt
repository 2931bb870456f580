package listener

import android.os.SystemClock
import android.view.View

/** Passes a click on only when the previous one it passed came at least [intervalTime] ms before. */
class IntervalClickListener(
    private val intervalTime: Int,
    private val listener: (view: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalTime) return
        lastClickTime = now
        listener(v)
    }
}
