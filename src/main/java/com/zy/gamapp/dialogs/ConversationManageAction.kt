/*
 * Immutable data value for one management action, with generated equality and copy.
 */
package com.zy.gamapp.dialogs

data class ConversationManageAction(val icon: Int, val name: String, val actionType: Int,val des:String) {
}
