package com.zy.gamlib.base.utils

object DateUtils {
    /** [timeMillis] as [pattern], e.g. "yyyy-MM-dd". */
    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String = TimeFormatUtils.formatDate(timeMillis, pattern)
}
