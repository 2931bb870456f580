/*
 * Holds an idle or running flag and a weak reference to a Task, so getTask returns null once that
 * Task has been collected.
 */
package com.zy.gamlib.base.popmanager

import java.lang.ref.WeakReference
import taskcore.Task

class TaskState {
    var state = 0
    private var taskRef: WeakReference<Task>? = null

    val getStateValue: Int get() = state

    fun setStateValue(value: Int) {
        state = value
    }

    fun setTask(mTask: Task) {
        taskRef = WeakReference(mTask)
    }

    fun getTask(): Task? {
        return taskRef?.get()
    }

    object State {
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
    }

}
