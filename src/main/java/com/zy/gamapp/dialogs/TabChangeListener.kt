/*
 * Callback pair reporting a tab position, separately for selection and for change.
 */
package com.zy.gamapp.dialogs

interface TabChangeListener {
    fun onTabSelected(position: Int)
    fun onTabChanged(position: Int)
}
