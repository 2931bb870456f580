/*
 * Immutable data value for one sort option, also recording whether it is checked.
 */
package com.zy.gamapp.dialogs

data class ConversationSortAction(
    val icon: Int,
    val name: String,
    val sort: Int,
    val isCheck: Boolean
) {
}
