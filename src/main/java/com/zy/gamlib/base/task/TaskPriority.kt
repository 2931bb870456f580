package com.zy.gamlib.base.task

/** Order in which queued effects play: higher first. */
enum class TaskPriority {
    LOW, DEFAULT, HIGH
}
