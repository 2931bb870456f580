package com.zy.gamapp.ui.wiget

import com.google.android.material.tabs.TabLayout

/**
 * Tells its listener when the user presses a tab, before the tab view selects that tab, so that a
 * selection made by hand can be told from one made by code.
 */
class TabIndicatorHelper(private val tabLayout: TabLayout) {
    private var listener: ((tab: TabLayout.Tab, index: Int) -> Unit)? = null
    private val items = ArrayList<TabLayout.Tab>()

    fun setIndicatorListener(listener: (tab: TabLayout.Tab, index: Int) -> Unit) {
        this.listener = listener
    }

    /** Listens on each tab the layout holds now. */
    fun attach() {
        items.clear()
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            items.add(tab)
            tab.view.setOnClickListener { listener?.invoke(tab, i) }
        }
    }

    /** The tabs listened on. */
    fun getItems(): List<TabLayout.Tab> = items
}
