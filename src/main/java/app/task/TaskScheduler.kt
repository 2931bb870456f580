/*
 * Runs one background thread that polls one task from the queue, first after 100 ms and then 1000
 * ms after each poll ends. For each task it waits for a signal, posts a start message, waits for a
 * second signal, then posts a finish message. On start, the main-thread handler starts the task
 * and records it in activeTasks. On finish, it ends the task, removes it, and shuts down when the
 * queue is empty. Callers must supply signals with addSignal(), because each task consumes two and
 * the poll blocks until they exist. setTaskQueue() must be called before polling, since a null
 * queue makes each poll return at once.
 */
package app.task

import taskcore.Task
import taskcore.TaskQueue
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * TaskSchedule
 *
 * 每 1s、首次延迟 100ms：
 * 1) 从原队列取出一个 Task
 * 2) 有 Task → 取走一个信号后发出开始消息，并阻塞等待下一个信号
 * 3) 再发出结束消息
 *
 * 主线程收到开始消息时：主动 start() → 登记 activeTasks；
 * 收到结束消息时：finishTask() → 反解登记并清理。
 * 当队列 size == 0 → 调度器自关闭（shutdown + 清空）。
 */
class TaskScheduler {

    /** 单线程轮询调度器 */
    private val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    private var pollFuture: ScheduledFuture<*>? = null

    /** 当前正在运行（已 start 未 finish）的任务集合 */
    private val activeTasks = mutableListOf<Task?>()

    /** 任务处理队列 */
    private var taskQueue: TaskQueue? = null

    /** 信号量队列 */
    val signals = PriorityBlockingQueue<Int>()

    /** 用于跨线程通信的 Handler（主线程） */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The cast assumes every message posted to this handler carries a TaskEvent; any other
            // obj would throw ClassCastException.
            val event = msg.obj as TaskEvent
            when (msg.what) {
                MSG_TASK_START -> {
                    // 主线程统一启动
                    event.getTask()?.start("")
                    // 主线程登记
                    activeTasks.add(event.getTask())
                }
                MSG_TASK_FINISH -> onTaskFinished(event)
            }
        }
    }
    // 单次轮询：取任务并派发事件
    private val pollRunnable = Runnable { pollAndDispatch(this) }
    /**
     * Unlike stopAll(), this leaves the executor and its polling running and does not call
     * finishTask on active tasks.
     */
    fun release() {
        taskQueue?.clear()
        activeTasks.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /** 主线程：一个任务结束回调 */
    private fun onTaskFinished(event: TaskEvent) {
        // 清理登记
        event.getTask()?.finishTask("")
        // If the weak reference was cleared, finishTask is skipped and remove(null) drops one null
        // entry, such as one added at start when the task was already gone.
        activeTasks.remove(event.getTask())
        // 如果队列清空 → 关闭调度器
        if (taskQueue?.size() == 0) shutdown()
    }

    /** 启动轮询（首轮 100ms；之后每 1000ms） */
    fun start() {
        cancelPoll()
        // A shut-down executor cannot be restarted, so once shutdown() has run, start() schedules
        // nothing.
        if (executor.isShutdown) return

        pollFuture = executor.scheduleWithFixedDelay(
            /* command = */ Runnable {
            tick(this)
        },
            /* initialDelay = */ INITIAL_DELAY_MS,
            /* delay = */ PERIOD_MS,
            /* unit = */ TimeUnit.MILLISECONDS
        )

    }

    fun stopAll() {
        taskQueue?.clear()
        activeTasks.forEach {
            it?.finishTask("")
        }
        activeTasks.clear()
        shutdown()
    }

    fun shutdown() {
        cancelPoll()
        pollFuture = null
        // shutdownNow() interrupts the executor thread, so a tick blocked in take() ends instead
        // of waiting for a signal.
        executor.shutdownNow()
        handler.removeCallbacksAndMessages(null)
    }

    fun setTaskQueue(taskQueue: TaskQueue) {
        this.taskQueue = taskQueue
    }

    fun isShutdown(): Boolean = executor.isShutdown

    // ---------------- 内部逻辑 ----------------

    private fun tick(that: TaskScheduler) {
        that.pollRunnable.run()
    }

    private fun cancelPoll() {
        pollFuture?.cancel(false)
    }

    fun addSignal() {
        signals.add(1)
    }

    fun clearSignals() {
        signals.clear()
    }

    fun awaitSignal() {
        signals.take()
    }

    private fun pollAndDispatch(that: TaskScheduler) {
        // With no queue set or no task available, the tick ends without consuming any signal.
        val task = taskQueue?.pollTask() ?: return
        // 1) 取走一个信号后发出开始消息
        run {
            val ev = TaskEvent().apply { state = TaskEvent.State2.STATE_RUNNING; setTask(task) }
            // Blocks the scheduler thread until a signal exists, so the start message waits for
            // the first signal and the finish message for the second.
            signals.take()
            that.handler.obtainMessage(MSG_TASK_START, ev).sendToTarget()
            awaitSignal() // 等认领
        }
        // 2) 发出结束消息
        run {
            val ev = TaskEvent().apply { state = TaskEvent.State2.STATE_FINISHED; setTask(task) }
            that.handler.obtainMessage(MSG_TASK_FINISH, ev).sendToTarget()
        }
    }

    companion object {
        private const val INITIAL_DELAY_MS = 100L
        private const val PERIOD_MS        = 1000L
        private const val MSG_TASK_START   = 4096
        private const val MSG_TASK_FINISH  = 12288
    }
}
