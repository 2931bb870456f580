package com.zy.gamapp.ui.mine.wholookme

import com.blankj.utilcode.util.TimeUtils
import com.zy.gamapp.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A visit's time as a visitors row shows it: "14:05" today, "昨天 14:05" yesterday, else "05月12日". */
object VisitTimeFormatter {
    fun formatTime(timeMillis: Long): String {
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMillis))
        return when {
            TimeUtils.isToday(timeMillis) -> time
            DateTimeUtils.isYesterday(timeMillis) -> "昨天 $time"
            else -> SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Date(timeMillis))
        }
    }
}
