package taskcore

/** The tasks waiting their turn; TaskScheduler takes them one at a time. */
interface TaskQueue {
    /** The next task, or null when none waits. */
    fun pollTask(): Task?

    fun size(): Int

    /** Drops every waiting task. */
    fun clear()
}
