/*
 * Single-method callback that an implementer supplies to be asked to load more.
 */
package com.zy.gamapp.dialogs

interface LoadMoreListener {
    fun loadMore()
}
