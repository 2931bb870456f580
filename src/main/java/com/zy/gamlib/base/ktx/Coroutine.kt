package com.zy.gamlib.base.ktx

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on an IO coroutine tied to no lifecycle. */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchIo(block)

/** Runs [block] on an IO coroutine that ends with [owner]'s lifecycle. */
fun launchOnIo(owner: LifecycleOwner, block: Runnable): Job =
    owner.lifecycleScope.launch(ioContext) { block.run() }

/** Runs [block] on an IO coroutine tied to no lifecycle (for views). */
fun View.launchOnIo(block: suspend CoroutineScope.() -> Unit): Job = launchIo(block)

/** Runs [block] on the main thread of [owner]'s lifecycle, unless it is already destroyed. */
fun runOnLifecycle(owner: LifecycleOwner, block: () -> Unit) {
    val run = { if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block() }
    if (Looper.myLooper() == Looper.getMainLooper()) run() else mainHandler.post(run)
}

fun LifecycleOwner.runOnUi(block: () -> Unit) = runOnLifecycle(this, block)

fun LifecycleOwner.runInBackground(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(ioContext, block = block)

fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(mainContext, block = block)
