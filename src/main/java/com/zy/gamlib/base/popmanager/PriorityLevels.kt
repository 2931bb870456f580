/*
 * Priority values for pops; with the dialogs' compareTo, a higher number shows first.
 */
package com.zy.gamlib.base.popmanager

//弹窗优先级等级
class PriorityLevels {
    companion object {
        const val PRIORITY_LEVEL_4 = 4
        const val PRIORITY_LEVEL_1 = 1
        const val PRIORITY_LEVEL_3 = 3
        const val PRIORITY_LEVEL_2 = 2
    }
}
