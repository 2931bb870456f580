/*
 * Declares a single no-argument refresh operation for implementers to provide.
 */
package com.zy.gamapp.ui.live.dialog

interface Refreshable {
    fun refresh()
}
