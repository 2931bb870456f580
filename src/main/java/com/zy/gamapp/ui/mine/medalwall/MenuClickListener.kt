package com.zy.gamapp.ui.mine.medalwall

/**
 * The share dialog's actions: onMenuClick gets the path of the saved share picture.
 */
interface MenuClickListener {
    fun onMenuClick(path: String?) {}

    fun onShareFamily(type: String?)

    fun onShareDynamic(type: String?)

    fun onSaveImage(type: String?)
}
