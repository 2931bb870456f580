package taskcore

/** A queued piece of work (a pop-up, a guide) that TaskScheduler starts and finishes in turn. */
interface Task {
    fun start(reason: String)

    fun finishTask(reason: String)
}
