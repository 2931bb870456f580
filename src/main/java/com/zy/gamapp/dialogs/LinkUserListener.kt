/*
 * Callback contract reporting a user's selection change and a three-number selection result.
 */
package com.zy.gamapp.dialogs

import com.zy.gamapp.ui.live.bean.LinkUser

interface LinkUserListener {

    fun onUserChanged(isSelected:Boolean,user: LinkUser)

    fun onSelected(first: Int, second: Int, third: Int)
}
