/*
 * A single-method callback interface with no arguments and no result, for notifying a listener.
 */
package com.zy.gamapp.ui.live.dialog

interface OnDialogCallback {
    fun onCallback()

}
