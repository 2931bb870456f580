/*
 * Declares the integer list type an item reports to its list.
 */
package app.list

/**
 * 条目类型接口：返回该条目的列表类型值。
 */
interface ItemTyped {
    val itemType: Int
}
