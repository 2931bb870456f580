package com.zy.gamlib.base.ktx

import android.content.res.Resources

/** [dp] density-independent pixels in pixels of this device's screen, rounded. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
