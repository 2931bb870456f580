package com.zy.gamlib.base.ktx

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets value on liveData: at once on the main thread, so observers see each value in turn; from
 * another thread it is posted, and only the last posted value before the main thread runs is kept.
 */
fun <T> setLiveDataValue(liveData: MutableLiveData<T>, value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        liveData.value = value
    } else {
        liveData.postValue(value)
    }
}
