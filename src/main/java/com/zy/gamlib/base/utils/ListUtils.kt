/*
 * A null-tolerant emptiness check for callers of collections.
 */
package com.zy.gamlib.base.utils

object ListUtils {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
