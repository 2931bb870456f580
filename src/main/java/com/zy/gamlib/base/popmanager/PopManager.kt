/*
 * Shows one pop at a time: addPop shows an item at once when idle or else queues it by priority,
 * and each dismissed pop calls showNextPop until the queue runs empty.
 */
package com.zy.gamlib.base.popmanager

import android.util.Log
import java.util.PriorityQueue

class PopManager {

    /**
     * 1 means no pop is showing, so the next added pop is shown at once; 0 means one is showing.
     */
    var status = 1
    private var currentPop: PopItem? = null
    private val popQueue = PriorityQueue<PopItem>()
    private var groupName: String? = null
    var currentPopName: String? = null
    /**
     * Names of the queued pops, kept beside popQueue so that duplicates can be rejected by name.
     */
    val popNames: ArrayList<String> = arrayListOf()
    companion object {
        private var currentInstance: PopManager? = null

        fun getInstance(): PopManager? {
            if (currentInstance === null) {
                synchronized(PopManager::class.java) { currentInstance = PopManager() }
            }
            return currentInstance
        }
    }
    fun removePop(popName: String) {
        if (popName == currentPopName) {
            currentPop = null
            currentPopName = null
        }
        popNames.remove(popName)
        popQueue.removeAll { it.popName == popName }
    }
    fun showNextPop() {
        val nextPop = pollNextPop()
        // The polled pop is the one with the highest priority; its name leaves popNames so the
        // same name can be queued again.
        if (nextPop != null) {
            popNames.remove(nextPop.popName)
            nextPop.onShow()
            currentPop = nextPop
            currentPopName = nextPop.popName
        } else {
            currentPop = null
            currentPopName = null
            status = 1
        }
    }

    fun clear() {
        currentPop = null
        currentPopName = null
        groupName = null
        popQueue.clear()
        popNames.clear()
        status = 1
    }

    fun addPop(group: String,item: PopItem) {
        Log.d("PopManager","addPop: groupName="+group+",popName="+item.popName)
        // 切换分组时丢弃之前排队的弹窗
        if (!groupName.equals(group)) {
            popQueue.clear()
            popNames.clear()
            status = 1
        }
        // Skips an item whose name is already queued or already showing.
        if (!popNames.contains(item.popName) && item.popName != currentPopName) {
            groupName = group
            if (status == 1) {
                currentPop = item
                status = 0
                currentPopName = item.popName
                item.onShow()
            } else {
                popNames.add(item.popName)
                popQueue.add(item)
            }
        }
    }

    fun pollNextPop(): PopItem? {
        return popQueue.poll()
    }
}
