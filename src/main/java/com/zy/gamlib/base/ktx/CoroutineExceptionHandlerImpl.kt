package com.zy.gamlib.base.ktx

import com.zy.gamlib.base.utils.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs an uncaught exception of a coroutine on the app's contexts instead of crashing the app. */
class CoroutineExceptionHandlerImpl :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtil.e("Coroutine", "${context[kotlinx.coroutines.CoroutineName]?.name}: $exception")
    }
}
