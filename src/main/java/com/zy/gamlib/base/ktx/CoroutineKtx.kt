package com.zy.gamlib.base.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on an IO thread, tied to no lifecycle (database and network work of PointReporter and
 * the rooms); the returned Job cancels it.
 */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(Dispatchers.IO, block = block)
