/*
 * Keeps process-wide maps from names to tasks and from group keys to queues. Putting an existing
 * key replaces its entry, and lookups of unknown keys return null.
 */
package app.task

import taskcore.Task
import taskcore.TaskQueue

object TaskRegistry {
    var currentName: String? = null

    private val tasksByName = HashMap<String, Task>()
    private val queuesByGroup = HashMap<String, TaskQueue>()

    fun getQueue(group: String): TaskQueue? = queuesByGroup[group]

    fun getTask(name: String): Task? = tasksByName[name]

    fun putTask(name: String, task: Task) {
        tasksByName[name] = task
    }

    fun putQueue(group: String, queue: TaskQueue) {
        queuesByGroup[group] = queue
    }

}
