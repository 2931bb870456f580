package app.list

/**
 * 通用列表条目基接口（业务无关），固定二类：
 * - TYPE_HEADER：条目是表头
 * - TYPE_ITEM  ：其余所有条目共用一种布局
 */
interface BaseListItem : ItemTyped {
    override val itemType: Int

    /** true => 表头；false => 普通列表项 */
    val isHeader: Boolean

    companion object Constants {
        /**
         * Both constants must differ; ItemTypes returns one of them for every item.
         */
        const val TYPE_HEADER = -99
        const val TYPE_ITEM   = -100
    }
}
