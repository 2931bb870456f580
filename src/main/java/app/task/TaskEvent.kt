/*
 * Carries a task's running or finished state, holding the task only weakly, so getTask() returns
 * null once the task has been collected.
 */
package app.task

import taskcore.Task
import java.lang.ref.WeakReference

/**
 * 通用任务事件：仅持有 Task 弱引用与状态。
 * - STATE_RUNNING：表示任务即将开始/已开始
 * - STATE_FINISHED：表示任务已完成
 */
class TaskEvent {
    object State2 {
        const val STATE_RUNNING = 0
        const val STATE_FINISHED = 1
    }

    private var taskRef: WeakReference<Task>? = null

    var state: Int = State2.STATE_RUNNING

    fun getTask(): Task? = taskRef?.get()

    fun setTask(mTask: Task) {
        taskRef = WeakReference(mTask)
    }
}
