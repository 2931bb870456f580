package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Stand-in for drake Net's AndroidScope (not served): a coroutine scope on [dispatcher] that is
 * cancelled when [lifecycleOwner] reaches [lifeEvent].
 */
class AndroidScope(
    lifecycleOwner: LifecycleOwner,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    private var onError: (AndroidScope.(Throwable) -> Unit)? = null
    private val scope = CoroutineScope(SupervisorJob() + dispatcher +
        CoroutineExceptionHandler { _, e -> onError?.invoke(this, e) ?: throw e })

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) scope.cancel()
        })
    }

    /** Runs [block] in this scope; a failure goes to the [catch] handler. */
    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        scope.launch(block = block)
        return this
    }

    /** The handler of a failure of the launched block (none: the failure is thrown on). */
    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        onError = block
        return this
    }
}
