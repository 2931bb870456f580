/*
 * Coroutine and ViewModel shortcuts for the MVVM layer. Two shared contexts pair a dispatcher with
 * CoroutineExceptionHandlerImpl and a coroutine name, and launchMain and launchIo start
 * GlobalScope coroutines on them. Those jobs are not bound to any lifecycle, so callers must keep
 * the returned Job to cancel them. The ViewModel properties fetch instances by class through
 * ViewModelProvider, scoped to the activity or fragment. setValueAsyc picks setValue or postValue
 * by the calling thread.
 */
package com.zy.gamlib.base.ktx

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zy.gamlib.base.utils.SingleLiveData
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * IO线程
 */
val ioContext = Dispatchers.IO + CoroutineExceptionHandlerImpl() + CoroutineName("XTIOCoroutine")

/**
 * 主线线程
 */
val mainContext = Dispatchers.Main + CoroutineExceptionHandlerImpl() + CoroutineName("XTMainCoroutine")

/**
 * 获取Activity中的共享viewModel
 */
@Suppress("TYPE_PARAMETER_OF_PROPERTY_NOT_USED_IN_RECEIVER")
inline val <reified T : ViewModel> ComponentActivity.activityViewModel: T
    get() {
        // The lazy is rebuilt on every read of the property, so each access creates a new
        // provider. The activity's ViewModelStore still returns the same T instance each time.
        val provider by lazy { ViewModelProvider(this) }
        return provider.get(T::class.java)
    }

/**
 * 异步设置liveData值
 */
fun <T> MutableLiveData<T>.setValueAsyc(value: T) {
    // setValue may only run on the main thread and delivers at once. postValue hands off to the
    // main thread later, and several posts made before delivery keep only the last value.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}

/**
 * Applies the same main-thread check to SingleLiveData.
 */
fun <T> SingleLiveData<T>.setValueAsyc(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}

/**
 * 获取Fragment自身viewModel
 */
@Suppress("TYPE_PARAMETER_OF_PROPERTY_NOT_USED_IN_RECEIVER")
inline val <reified T : ViewModel> Fragment.fragmentViewModel: T
    get() {
        // Scoped to the fragment's own store, so each fragment instance gets its own T.
        // parentActivityViewModel instead shares one T among all fragments of the same activity.
        val provider by lazy { ViewModelProvider(this) }
        return provider.get(T::class.java)
    }


/**
 * 获取Fragment的父 activity 共享viewModel
 */
@Suppress("TYPE_PARAMETER_OF_PROPERTY_NOT_USED_IN_RECEIVER")
inline val <reified T : ViewModel> Fragment.parentActivityViewModel: T
    get() = ViewModelProvider(requireActivity())
        .get(T::class.java)

/**
 * 主线程执行
 */
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    // DEFAULT start schedules the block at once. Uncaught failures go to the handler carried in
    // mainContext.
    return GlobalScope.launch(
        context = mainContext,
        start = CoroutineStart.DEFAULT,
        block = block
    )
}

/**
 * IO线程执行
 */
fun launchIo(block: suspend CoroutineScope.() -> Unit): Job {
    // Works like launchMain but runs the block on the IO dispatcher with ioContext's handler.
    return GlobalScope.launch(context = ioContext, start = CoroutineStart.DEFAULT, block = block)
}
