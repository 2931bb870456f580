package com.zy.gamlib.base.ktx

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The activity's own instance of [T]: the same object for every caller until the activity finishes. */
inline fun <reified T : ViewModel> ComponentActivity.getActivityViewModel(): T =
    ViewModelProvider(this)[T::class.java]

/** The fragment's own instance of [T]. */
inline fun <reified T : ViewModel> Fragment.getFragmentViewModel(): T =
    ViewModelProvider(this)[T::class.java]

/** Sets the value at once on the main thread, else posts it. */
@JvmName("setValue")
fun <T> MutableLiveData<T>.setLiveDataValue(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

fun <T> setLiveDataValue(liveData: MutableLiveData<T>, value: T) = liveData.setLiveDataValue(value)

/** The provider that [lazyProvider] holds. */
fun resolveViewModelProvider(lazyProvider: Lazy<ViewModelProvider>): ViewModelProvider = lazyProvider.value
