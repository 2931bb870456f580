package app.list

/**
 * 计算某个 BaseListItem 的最终 itemType：
 * - Header => TYPE_HEADER
 * - 非 Header => TYPE_ITEM
 */
object ItemTypes {
    /**
     * Ignores item.itemType; the result depends only on isHeader.
     */
    fun typeOf(item: BaseListItem): Int =
        if (item.isHeader) BaseListItem.TYPE_HEADER else BaseListItem.TYPE_ITEM
}
